package net.minecraft.server.v1_10_R1;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_10_R1 (1.10) server internals: a zombie pigman. */
public class EntityPigZombie extends EntityLiving {
    public EntityPigZombie(World world) {
        super(world, EntityKind.PIG_ZOMBIE);
    }
}
