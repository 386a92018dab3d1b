package net.minecraft.server.v1_9_R2;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: a villager. */
public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) {
        super(world, EntityKind.VILLAGER);
    }
}
