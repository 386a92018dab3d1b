package net.minecraft.server.v1_8_R2;

import net.minecraft.server.Entity;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: where damage comes from. */
public class DamageSource extends net.minecraft.server.DamageSource {
    public DamageSource(Entity entity) {
        // Built from the attacker; the server class takes a damage name.
        super(entity);
    }
}
