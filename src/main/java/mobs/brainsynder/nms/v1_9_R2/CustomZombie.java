/*
 * Runs a custom hostile mob on top of the pig zombie entity, with an IMob supplying its stats,
 * sounds and per-tick behaviour. The two constructors that take an IMob set the custom flag, clear
 * the reflected sets of both selectors and copy the IMob's stats into attributes; initGoals must
 * then be called to give the mob its goals. The overrides below defer to the base class when
 * custom is false, which is the case only for the World-only constructor. When a CustomArmorStand
 * is passed in, the mob keeps it and asks it to reload its location on each call of m().
 */
package mobs.brainsynder.nms.v1_9_R2;

import java.util.Set;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.mobs.list.VampireMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_9_R2.BlockPosition;
import net.minecraft.server.v1_9_R2.DamageSource;
import net.minecraft.server.v1_9_R2.EntityBoat;
import net.minecraft.server.v1_9_R2.EntityHuman;
import net.minecraft.server.v1_9_R2.EntityPigZombie;
import net.minecraft.server.v1_9_R2.GenericAttributes;
import net.minecraft.server.v1_9_R2.Item;
import net.minecraft.server.v1_9_R2.PathfinderGoalFloat;
import net.minecraft.server.v1_9_R2.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_9_R2.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_9_R2.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_9_R2.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_9_R2.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_9_R2.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R2.PathfinderGoalZombieAttack;
import net.minecraft.server.v1_9_R2.SoundEffect;
import net.minecraft.server.v1_9_R2.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomZombie extends EntityPigZombie implements EntityMob {
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;

    public CustomZombie(World world) {
        super(world);
    }

    /**
     * The stand is linked through setEntity only after the stats are applied, and it is kept so
     * that m() can reposition it.
     */
    public CustomZombie(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector)).clear();
        this.custom = true;
        this.mob = mob;
        initStats();
        this.stand = stand;
        stand.setEntity(this);
    }

    /**
     * Same setup without a stand, so stand stays null, which m() checks before using it.
     */
    public CustomZombie(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector)).clear();
        this.custom = true;
        this.mob = mob;
        initStats();
    }

    /**
     * Called after construction, once the reflected sets have been cleared; EntityHuman is the
     * only target class added, and MobSpawner calls this only for HOSTILE mobs.
     */
    public void initGoals() {
        this.goalSelector.a(0, new PathfinderGoalFloat(this));
        this.goalSelector.a(2, new PathfinderGoalZombieAttack(this, 1.0D, false));
        this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
        this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
        this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
        this.targetSelector.a(1, new PathfinderGoalNearestAttackableTarget(this, EntityHuman.class, true));
    }

    /**
     * Does nothing for the World-only constructor, where mob is null; range, speed, damage and
     * health come straight from the IMob with no bounds applied.
     */
    private void initStats() {
        if (this.custom == true) {
            getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(this.mob.getRange());
            getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(this.mob.getSpeed());
            getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(this.mob.getDamage());
            getAttributeInstance(GenericAttributes.maxHealth).setValue(this.mob.getHealth());
        }
    }

    /**
     * onDamage runs before super.damageEntity, so it fires even when the base class then rejects
     * the hit; the result returned is the base class's.
     */
    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        if (this.custom == true) {
            this.mob.onDamage(this.getEntity());
        }
        return super.damageEntity(damagesource, f);
    }

    // Toggles so the ambient sound only plays on every second call
    private int ambientToggle = 0;
    /**
     * ambientToggle starts at 0, so the IMob sound plays on the 2nd, 4th, 6th call and so on,
     * while a custom mob returns null instead of a sound effect on every call.
     */
    @Override
    protected SoundEffect G() {
        if (this.custom == true) {
            if (mob.getAmbianceSound() != null) {
                if (ambientToggle == 1) {
                    mob.getAmbianceSound().playSound(getEntity());
                    ambientToggle = 0;
                } else ambientToggle = 1;
            }
            return null;
        }
        return super.G();
    }

    /**
     * Unlike G, there is no toggle: a custom mob plays the IMob hurt sound, if set, on each call
     * and returns null.
     */
    @Override
    protected SoundEffect bS() {
        if (this.custom == true) {
            if (mob.getHurtSound() != null) mob.getHurtSound().playSound(getEntity());
            return null;
        }
        return super.bS();
    }

    /**
     * A custom mob plays the IMob death sound, if set, and returns null instead of the base value.
     */
    @Override
    protected SoundEffect bT() {
        if (this.custom == true) {
            if (mob.getDeathSound() != null) mob.getDeathSound().playSound(getEntity());
            return null;
        }
        return super.bT();
    }

    /**
     * Custom mobs return null here; only the World-only form falls back to the base loot.
     */
    @Override
    protected Item getLoot() {
        if (!this.custom) return super.getLoot();
        return null;
    }

    /**
     * Casts the Bukkit wrapper to LivingEntity; this is the argument for every IMob callback and
     * sound call in this class.
     */
    public LivingEntity getEntity() {
        return ((LivingEntity) super.getBukkitEntity());
    }

    /**
     * The custom work runs before super.m(), so the stand is moved and perTick runs ahead of the
     * base class update on each call.
     */
    @Override
    public void m() {
        if (this.custom == true) {
            if (stand != null) stand.reloadLocation();
            this.mob.perTick(this.getEntity());
            // Only VampireMob mobs burn in daylight, and only on the server side. The block
            // position is raised by one when riding a boat so the sky check uses the block above
            // it.
            if (this.world.B() && !this.world.isClientSide && mob instanceof VampireMob) {
                float f = e(1.0F);
                BlockPosition blockposition = ((this.bz() instanceof EntityBoat)) ? new BlockPosition(this.locX, Math.round(this.locY), this.locZ).up() : new BlockPosition(this.locX, Math.round(this.locY), this.locZ);
                // Burning needs f above 0.5 plus a random roll: for f = 1.0 the right side is (1.0
                // - 0.4) * 2 = 1.2, so nextFloat must be below 0.04, about one call in 25; at f =
                // 0.5 the first check already fails.
                if ((f > 0.5F) && (this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) && (this.world.h(blockposition))) {
                    // The pig zombie base is fire-proof, so the fire would do no harm.
                    fireProof = false;
                    setOnFire(8);
                }
            }
        }
        super.m();
    }
}
