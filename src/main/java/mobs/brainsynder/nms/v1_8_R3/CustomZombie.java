/*
 * Turns a pig zombie into the body of an IMob. The IMob constructors empty the goal and target
 * selectors, mark the entity as custom and copy range, speed, damage and max health from the IMob
 * into its attributes. Once custom, the damage, sound, drop and tick overrides hand off to the
 * IMob instead of the superclass. Each tick first pulls an optional CustomArmorStand onto the
 * zombie. The world-only constructor leaves custom false, so every override falls through to the
 * superclass. The constructors add no goals, so the caller must invoke initGoals afterwards.
 */
package mobs.brainsynder.nms.v1_8_R3;

import java.util.List;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.mobs.list.VampireMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.DamageSource;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityPigZombie;
import net.minecraft.server.v1_8_R3.GenericAttributes;
import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.PathfinderGoalFloat;
import net.minecraft.server.v1_8_R3.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_8_R3.PathfinderGoalMeleeAttack;
import net.minecraft.server.v1_8_R3.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_8_R3.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_8_R3.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_8_R3.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_8_R3.PathfinderGoalSelector;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomZombie extends EntityPigZombie implements EntityMob {
    /**
     * Only the IMob constructors set this to true. Every override checks it before reading mob,
     * which stays null otherwise.
     */
    private boolean custom = false;
    private IMob mob = null;
    /**
     * Stays null when the entity is built without a stand, and t_ checks for that before calling
     * reloadLocation.
     */
    private CustomArmorStand stand;

    public CustomZombie(World world) {
        super(world);
    }

    /**
     * Right after super(), the collections in fields b and c of both selectors are cleared, and
     * the stand is linked last, after the stats are applied.
     */
    public CustomZombie(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        // Set only after super() returns, which runs initAttributes(); initStats() then applies
        // the IMob's values.
        custom = true;
        // mob must be assigned before initStats, which dereferences it once custom is true.
        // Swapping these lines would throw a NullPointerException.
        this.mob = mob;
        initStats();
        this.stand = stand;
        stand.setEntity(this);
    }

    /**
     * Same setup as the stand constructor, but stand stays null, so t_ skips reloadLocation.
     */
    public CustomZombie(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        custom = true;
        this.mob = mob;
        initStats();
    }

    /**
     * Passes each pathfinder goal to goalSelector.a or targetSelector.a with the number shown, and
     * the melee, look-at and nearest-target goals all name EntityHuman. The IMob constructors do
     * not call this, so the spawner must call it after construction.
     */
    public void initGoals() {
        this.goalSelector.a(0, new PathfinderGoalFloat(this));
        this.goalSelector.a(2, new PathfinderGoalMeleeAttack(this, EntityHuman.class, 1.0D, false));
        this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
        this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
        this.targetSelector.a(1, new PathfinderGoalNearestAttackableTarget(this, EntityHuman.class, true));
        this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
    }

    /**
     * Does nothing unless custom. Example: an IMob whose getHealth is 40 gets a max health
     * attribute of 40, and MobSpawner then sets current health to the same 40.
     */
    private void initStats() {
        if (custom) {
            this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(mob.getRange());
            this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(mob.getSpeed());
            this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(mob.getDamage());
            getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
        }
    }

    /**
     * The IMob's onDamage hook runs before the superclass handles the damage, and the superclass's
     * result is returned unchanged.
     */
    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        if (custom) {
            mob.onDamage(getEntity());
        }
        return super.damageEntity(damagesource, f);
    }

    private int ambianceToggle = 0;

    /**
     * When custom, plays the IMob's hurt sound itself if one is set and returns null instead of
     * the superclass's string.
     */
    @Override
    protected String bo() {
        if (custom) {
            if (mob.getHurtSound() != null) {
                mob.getHurtSound().playSound(getEntity());
            }
        } else {
            return super.bo();
        }
        return null;
    }

    /**
     * Death sound counterpart of bo, with the same null return when custom.
     */
    @Override
    protected String bp() {
        if (custom) {
            if (mob.getDeathSound() != null) {
                mob.getDeathSound().playSound(getEntity());
            }
        } else {
            return super.bp();
        }
        return null;
    }

    /**
     * Ambient sound: ambianceToggle toggles each call, so a custom mob plays its sound only on
     * every second call.
     */
    @Override
    protected String z() {
        if (custom) {
            if (mob.getAmbianceSound() != null) {
                if (ambianceToggle == 1) {
                    mob.getAmbianceSound().playSound(getEntity());
                    ambianceToggle = 0;
                } else {
                    ambianceToggle = 1;
                }
            }
        } else {
            return super.z();
        }
        return null;
    }

    /**
     * Custom mobs return null here instead of the superclass's item.
     */
    @Override
    protected Item getLoot() {
        if (!custom) {
            return super.getLoot();
        }
        return null;
    }

    /**
     * The superclass call is skipped for custom mobs.
     */
    @Override
    protected void getRareDrop() {
        if (!custom) {
            super.getRareDrop();
        }
    }

    /**
     * This Bukkit LivingEntity is what every IMob callback in this class receives.
     */
    public LivingEntity getEntity() {
        return (LivingEntity) super.getBukkitEntity();
    }

    /**
     * For custom mobs, the stand is moved and the IMob's per-tick hook runs before super.t_().
     */
    @Override
    public void t_() {
        if (custom) {
            if (stand != null) stand.reloadLocation();
            mob.perTick(getEntity());
            // Only VampireMob instances get the burning check below.
            if (mob instanceof VampireMob) {
                if (this.world.w() && !this.world.isClientSide) {
                    float f = this.c(1.0F);
                    BlockPosition blockposition = new BlockPosition(this.locX, Math.round(this.locY), this.locZ);

                    // Example: with f at 0.9 the right side is (0.9 - 0.4) * 2 = 1.0, so
                    // nextFloat() * 30 must fall below 1.0, about 1 chance in 30 per call, and
                    // world.i(blockposition) must also hold. With f at 0.5 or less no fire is ever
                    // set.
                    if (f > 0.5F && this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.world.i(blockposition)) {
                        // The pig zombie base is fire-proof, so the fire would do no harm.
                        this.fireProof = false;
                        this.setOnFire(8);
                    }
                }
            }
        }
        // Runs for custom and plain mobs alike.
        super.t_();
    }
}
