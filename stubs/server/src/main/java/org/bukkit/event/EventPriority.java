package org.bukkit.event;

/** Stand-in for the Bukkit API: the order handlers run in, LOWEST first and MONITOR last. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
