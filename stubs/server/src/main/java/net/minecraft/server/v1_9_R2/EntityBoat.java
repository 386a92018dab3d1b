package net.minecraft.server.v1_9_R2;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: a boat. */
public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world, EntityKind.BOAT);
    }
}
