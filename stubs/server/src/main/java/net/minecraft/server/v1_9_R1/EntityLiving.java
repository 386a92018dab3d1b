package net.minecraft.server.v1_9_R1;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityKind;

/** Stand-in for the v1_9_R1 (1.9) server internals: a living entity under this version's method names, wired to the shared behaviour. */
public abstract class EntityLiving extends net.minecraft.server.EntityLiving {
    public final World world;

    protected EntityLiving(World world, EntityKind kind) {
        super(world, kind, new PathfinderGoalSelector(), new PathfinderGoalSelector());
        this.world = world;
    }

    @Override
    public void doTick() {
        m();
    }

    /** The tick. */
    public void m() {
        entityTick();
    }

    public boolean damageEntity(DamageSource source, float amount) {
        return applyDamage(source, amount);
    }

    @Override
    public boolean hurt(Entity attacker, float amount) {
        return damageEntity(new DamageSource(attacker), amount);
    }

    /** The hurt sound. */
    protected SoundEffect G() {
        // A new SoundEffect on every call; the server returns shared registered instances, so
        // compare sounds by name, not identity.
        return new SoundEffect(soundName("hurt"));
    }

    /** The death sound. */
    protected SoundEffect bS() {
        return new SoundEffect(soundName("death"));
    }

    /** The ambient sound. */
    protected SoundEffect bR() {
        return new SoundEffect(soundName("ambient"));
    }

    @Override
    protected Object hurtSound() {
        return G();
    }

    @Override
    protected Object deathSound() {
        return bS();
    }

    @Override
    protected Object ambientSound() {
        return bR();
    }

    @Override
    protected Item getLoot() {
        return kind.loot == null ? null : new Item(kind.loot);
    }

    /** The brightness where it stands, 0 to 1. */
    protected float e(float partialTicks) {
        return brightness();
    }

    /** The vehicle. */
    public Entity by() {
        return getVehicle();
    }
}
