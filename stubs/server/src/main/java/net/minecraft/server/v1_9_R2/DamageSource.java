package net.minecraft.server.v1_9_R2;

import net.minecraft.server.Entity;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: where damage comes from. */
public class DamageSource extends net.minecraft.server.DamageSource {
    public DamageSource(Entity entity) {
        super(entity);
    }
}
