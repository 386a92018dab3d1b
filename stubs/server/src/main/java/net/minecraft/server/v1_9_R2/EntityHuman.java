package net.minecraft.server.v1_9_R2;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: a player. */
public class EntityHuman extends EntityLiving {
    public EntityHuman(World world) {
        super(world, EntityKind.PLAYER);
    }
}
