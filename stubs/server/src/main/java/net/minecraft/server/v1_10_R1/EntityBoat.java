package net.minecraft.server.v1_10_R1;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityKind;

/** Stand-in for the v1_10_R1 (1.10) server internals: a boat. */
public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world, EntityKind.BOAT);
    }
}
