package net.minecraft.server.v1_10_R1;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_10_R1 (1.10) server internals: a villager. */
public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) {
        super(world, EntityKind.VILLAGER);
    }
}
