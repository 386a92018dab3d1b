package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for the Bukkit API: damage dealt by a block; the flat stand-in world has no block that deals any. */
public class EntityDamageByBlockEvent extends EntityDamageEvent {
    /**
     * Takes no block or cause, unlike Bukkit.
     */
    public EntityDamageByBlockEvent(Entity entity, double damage) {
        super(entity, damage);
    }
}
