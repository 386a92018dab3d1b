package net.minecraft.server.v1_9_R2;

import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: a zombie pigman. */
public class EntityPigZombie extends EntityLiving {
    public EntityPigZombie(World world) {
        super(world, EntityKind.PIG_ZOMBIE);
    }
}
