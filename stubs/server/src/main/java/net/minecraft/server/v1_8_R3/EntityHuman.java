package net.minecraft.server.v1_8_R3;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: a player. */
public class EntityHuman extends EntityLiving {
    public EntityHuman(World world) {
        // Concrete and built from the world alone; the server class is abstract and also needs a
        // GameProfile.
        super(world, EntityKind.PLAYER);
    }
}
