/*
 * Contract for spawning an entity for an IMob at a location.
 */
package mobs.brainsynder.nms;

import mobs.brainsynder.mobs.IMob;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

public interface IMobSpawner {
    LivingEntity spawn(Location loc, IMob mob);
}
