package net.minecraft.server.v1_8_R2;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: an armour stand. */
public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(World world) {
        super(world, EntityKind.ARMOR_STAND);
    }
}
