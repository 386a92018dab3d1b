package org.bukkit.metadata;

/** Stand-in for the Bukkit API: a value a plugin attaches to an entity under a key. */
public interface MetadataValue {
    /**
     * Only value(); Bukkit adds typed getters.
     */
    Object value();
}
