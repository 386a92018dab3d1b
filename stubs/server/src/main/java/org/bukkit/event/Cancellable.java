package org.bukkit.event;

/** Stand-in for the Bukkit API: an event that a listener may stop. */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
