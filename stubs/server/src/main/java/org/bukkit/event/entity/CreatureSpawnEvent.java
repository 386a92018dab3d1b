package org.bukkit.event.entity;

/** Stand-in for the Bukkit API: only the reasons an entity is added to a world. */
public final class CreatureSpawnEvent {
    private CreatureSpawnEvent() {
    }

    /** Why an entity was added. */
    public enum SpawnReason {
        /**
         * Only two reasons here; Bukkit has many more.
         */
        NATURAL, CUSTOM
    }
}
