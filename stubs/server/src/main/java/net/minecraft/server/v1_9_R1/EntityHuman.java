package net.minecraft.server.v1_9_R1;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R1 (1.9) server internals: a player. */
public class EntityHuman extends EntityLiving {
    public EntityHuman(World world) {
        // Concrete and built from the world alone; the server class is abstract and also needs a
        // GameProfile.
        super(world, EntityKind.PLAYER);
    }
}
