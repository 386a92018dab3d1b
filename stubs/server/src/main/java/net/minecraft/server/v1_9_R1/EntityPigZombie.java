package net.minecraft.server.v1_9_R1;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R1 (1.9) server internals: a zombie pigman. */
public class EntityPigZombie extends EntityLiving {
    public EntityPigZombie(World world) {
        super(world, EntityKind.PIG_ZOMBIE);
    }
}
