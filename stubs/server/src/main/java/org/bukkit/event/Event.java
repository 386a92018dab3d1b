package org.bukkit.event;

/** Stand-in for the Bukkit API: something that happened, sent to the listeners in its HandlerList. */
public abstract class Event {
    public abstract HandlerList getHandlers();
}
