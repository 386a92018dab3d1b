/*
 * Rebuilds a pig zombie as a custom hostile mob driven by an IMob. The IMob constructors clear the
 * inherited goal and target lists, and only initGoals adds new ones, so the caller must call
 * initGoals after construction, as MobSpawner does. Once custom is set, the attributes come from
 * the mob, the overridden sound and loot methods defer to it, and t_ moves the optional armour
 * stand and runs mob.perTick before the superclass logic. With the World-only constructor, custom
 * stays false and every override falls back to the superclass.
 */
package mobs.brainsynder.nms.v1_8_R2;

import java.util.List;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.mobs.list.VampireMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_8_R2.BlockPosition;
import net.minecraft.server.v1_8_R2.DamageSource;
import net.minecraft.server.v1_8_R2.EntityHuman;
import net.minecraft.server.v1_8_R2.EntityPigZombie;
import net.minecraft.server.v1_8_R2.GenericAttributes;
import net.minecraft.server.v1_8_R2.Item;
import net.minecraft.server.v1_8_R2.PathfinderGoalFloat;
import net.minecraft.server.v1_8_R2.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_8_R2.PathfinderGoalMeleeAttack;
import net.minecraft.server.v1_8_R2.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_8_R2.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_8_R2.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_8_R2.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_8_R2.PathfinderGoalSelector;
import net.minecraft.server.v1_8_R2.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

/**
 * A pig zombie base with the vanilla AI stripped and rebuilt by initGoals; with custom set, stats,
 * sounds, loot and per-tick behaviour come from the mob.
 */
public class CustomZombie extends EntityPigZombie implements EntityMob {
    /**
     * Guards every override; it is only set true by the IMob constructors.
     */
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;

    public CustomZombie(World world) {
        super(world);
    }

    /**
     * The stand must be non-null, because setEntity is called on it without a check, and that call
     * binds the stand to this zombie so reloadLocation can follow it.
     */
    public CustomZombie(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        // Drop the default goals and targets of the vanilla mob
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        // Set only after super() returns, which runs initAttributes(); initStats() then applies
        // the IMob's values.
        this.custom = true;
        this.mob = mob;
        initStats();
        this.stand = stand;
        stand.setEntity(this);
    }

    /**
     * Without a stand, the stand field stays null and t_ skips reloadLocation.
     */
    public CustomZombie(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        this.custom = true;
        this.mob = mob;
        initStats();

    }

    /**
     * Smaller priority numbers win when goals conflict, so floating (0) beats the melee attack
     * (2), which beats wandering (7) and looking around (8).
     */
    public void initGoals() {
        goalSelector.a(0, new PathfinderGoalFloat(this));
        goalSelector.a(2, new PathfinderGoalMeleeAttack(this, EntityHuman.class, 1.0, false));
        goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0));
        goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0));
        goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
        // This target goal picks human targets for the melee goal at priority 2; no other target
        // goals are added.
        targetSelector.a(1, new PathfinderGoalNearestAttackableTarget(this, EntityHuman.class, true));
    }

    /**
     * Copies the mob's range, speed, damage and health into four attribute instances; it runs
     * after custom and mob are set, so the guard passes for both IMob constructors.
     */
    private void initStats() {
        if (this.custom) {
            getAttributeInstance(GenericAttributes.b).setValue(mob.getRange());
            getAttributeInstance(GenericAttributes.d).setValue(mob.getSpeed());
            getAttributeInstance(GenericAttributes.e).setValue(mob.getDamage());
            getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
        }
    }

    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        if (this.custom) {
            // The mob hook runs before vanilla damage is applied, so it runs even when the hit
            // is later cancelled or absorbed.
            mob.onDamage(getEntity());
        }
        // The result is the superclass's own answer; the mob hook cannot change whether damage is
        // taken.
        return super.damageEntity(damagesource, f);
    }

    /**
     * Starts at 0, so z plays the mob's ambient sound on calls 2, 4, 6 and so on, and never on the
     * first.
     */
    private int ambianceToggle = 0;

    @Override
    protected String bo() {
        if (this.custom) {
            if (mob.getHurtSound() == null) {
                // An empty name instead of the vanilla sound keeps the default hurt sound from
                // playing; the mob sound, if any, plays on its own.
                return "";
            } else {
                mob.getHurtSound().playSound(getEntity());
                return "";
            }
        }
        return super.bo();
    }

    /**
     * Both custom branches return null, so at most the mob's own death sound plays.
     */
    @Override
    protected String bp() {
        if (this.custom) {
            if (mob.getDeathSound() == null) {
                return null;
            } else {
                mob.getDeathSound().playSound(getEntity());
                return null;
            }
        }
        return super.bp();
    }

    @Override
    protected String z() {
        if (this.custom) {
            if (mob.getAmbianceSound() == null) {
                return null;
            } else {
                // Play the ambient sound only on every second call
                if (ambianceToggle == 1) {
                    mob.getAmbianceSound().playSound(getEntity());
                    ambianceToggle = 0;
                } else {
                    ambianceToggle = 1;
                }
                return null;
            }
        }
        return super.z();
    }

    @Override
    protected Item getLoot() {
        // A custom zombie drops no item from this method; a plain one keeps the superclass loot.
        if (!this.custom) return super.getLoot();
        return null;
    }

    /**
     * Casts the Bukkit wrapper; the wrapper for this entity is assumed to be a LivingEntity.
     */
    public LivingEntity getEntity() {
        return (LivingEntity) super.getBukkitEntity();
    }

    /**
     * The stand follows first, then the mob's per-tick hook, and only then the superclass t_, so
     * the hooks see the state from before this call's superclass update.
     */
    @Override
    public void t_() {
        if (this.custom) {
            if (stand != null) stand.reloadLocation();
            mob.perTick(getEntity());
            if (mob instanceof VampireMob) {
                if (this.world.w() && !this.world.isClientSide) {
                    float f = this.c(1.0F);
                    BlockPosition blockposition = new BlockPosition(this.locX, Math.round(this.locY), this.locZ);

                    // With f = 0.9, the limit is (0.9 - 0.4) * 2 = 1, so nextFloat() * 30 < 1
                    // holds about once in 30 checks; at f = 0.5 or below, nothing happens.
                    if (f > 0.5F && this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.world.i(blockposition)) {
                        // The pig zombie base is fire-proof, so the fire would do no harm.
                        this.fireProof = false;
                        this.setOnFire(8);
                    }

                }
            }
        }
        super.t_();
    }

}
