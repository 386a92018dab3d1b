package net.minecraft.server.v1_10_R1;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_10_R1 (1.10) server internals: a player. */
public class EntityHuman extends EntityLiving {
    public EntityHuman(World world) {
        super(world, EntityKind.PLAYER);
    }
}
