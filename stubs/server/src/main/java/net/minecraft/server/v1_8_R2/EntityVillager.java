package net.minecraft.server.v1_8_R2;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: a villager. */
public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) {
        super(world, EntityKind.VILLAGER);
    }

    /** A player's trade request; the stand-in villager always accepts. */
    public boolean a(EntityHuman human) {
        return true;
    }
}
