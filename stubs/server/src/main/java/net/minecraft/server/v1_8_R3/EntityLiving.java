package net.minecraft.server.v1_8_R3;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityKind;

import org.bukkit.Material;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: a living entity under this version's method names, wired to the shared behaviour. */
public abstract class EntityLiving extends net.minecraft.server.EntityLiving {
    public final World world;

    protected EntityLiving(World world, EntityKind kind) {
        super(world, kind, new PathfinderGoalSelector(), new PathfinderGoalSelector());
        this.world = world;
    }

    @Override
    public void doTick() {
        t_();
    }

    /** The tick. */
    public void t_() {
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
    protected String bo() {
        return soundName("hurt");
    }

    /** The death sound. */
    protected String bp() {
        return soundName("death");
    }

    /** The ambient sound. */
    protected String z() {
        return soundName("ambient");
    }

    @Override
    protected Object hurtSound() {
        return bo();
    }

    @Override
    protected Object deathSound() {
        return bp();
    }

    @Override
    protected Object ambientSound() {
        return z();
    }

    @Override
    protected Item getLoot() {
        return kind.loot == null ? null : new Item(kind.loot);
    }

    /** The rare drop, one time in forty: a gold ingot. */
    protected void getRareDrop() {
        // Every kind drops the ingot here; the server's base EntityLiving leaves this empty for
        // subclasses such as the pigman.
        deathDrops.add(new org.bukkit.inventory.ItemStack(Material.GOLD_INGOT));
    }

    @Override
    protected void dropRare() {
        if (random.nextInt(40) == 0) {
            getRareDrop();
        }
    }

    /** The brightness where it stands, 0 to 1. */
    protected float c(float partialTicks) {
        return brightness();
    }
}
