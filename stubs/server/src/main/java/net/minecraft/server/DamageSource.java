package net.minecraft.server;

/** Stand-in for the server internals: where damage comes from, an entity or nothing (fire, a plugin). */
public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
