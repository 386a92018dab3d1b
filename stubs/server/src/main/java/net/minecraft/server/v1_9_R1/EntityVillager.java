package net.minecraft.server.v1_9_R1;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R1 (1.9) server internals: a villager. */
public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) {
        super(world, EntityKind.VILLAGER);
    }
}
