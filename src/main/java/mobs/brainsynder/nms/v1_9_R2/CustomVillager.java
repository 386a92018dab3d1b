/*
 * Villager body for every non-HOSTILE IMob. When custom is true, attributes, sounds and per-tick
 * behaviour come from the mob instead of vanilla. The Location constructors use reflection to
 * empty the private sets "b" and "c" of both goal selectors. They then re-add passive goals
 * through initGoals and apply the mob's stats. The stand-taking constructor also links the stand
 * with setEntity. On each tick, m() moves the stand to the body, then runs mob.perTick, then the
 * vanilla tick.
 */
package mobs.brainsynder.nms.v1_9_R2;

import java.util.Set;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_9_R2.DamageSource;
import net.minecraft.server.v1_9_R2.EntityHuman;
import net.minecraft.server.v1_9_R2.EntityVillager;
import net.minecraft.server.v1_9_R2.GenericAttributes;
import net.minecraft.server.v1_9_R2.PathfinderGoalFloat;
import net.minecraft.server.v1_9_R2.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_9_R2.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_9_R2.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_9_R2.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_9_R2.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R2.SoundEffect;
import net.minecraft.server.v1_9_R2.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomVillager extends EntityVillager implements EntityMob {
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;

    /**
     * This constructor leaves custom false and mob null, so every override below falls through to
     * vanilla.
     */
    public CustomVillager(World world) {
        super(world);
    }

    /**
     * Like the two-argument constructor, this one re-adds the goals itself after clearing them.
     */
    public CustomVillager(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector)).clear();
        // initGoals runs before custom is set, which is safe here because the goals do not read
        // custom or mob.
        this.initGoals();
        // custom must be true before initStats, which does nothing otherwise.
        this.custom = true;
        this.mob = mob;
        initStats();
        this.stand = stand;
        // Linking lets the stand follow this body in reloadLocation and remove itself once this
        // body dies.
        stand.setEntity(this);
    }
    public CustomVillager(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector)).clear();
        // Here custom is set before initGoals; in the three-argument constructor it is set after.
        // Both orders end with the same goals.
        this.custom = true;
        this.initGoals();
        this.mob = mob;
        initStats();
    }

    /**
     * The goals are floating, moving toward the home restriction, random strolling and two looking
     * goals that share priority 8. No attack goal is added and nothing is added to targetSelector,
     * so its emptied sets stay empty.
     */
    public void initGoals() {

        this.goalSelector.a(0, new PathfinderGoalFloat(this));
        this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
        this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
        this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
    }

    /**
     * Unlike the zombie body, no ATTACK_DAMAGE value is applied, so the mob's getDamage() is not
     * used here.
     */
    private void initStats() {
        if (custom) {
            this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(this.mob.getRange());
            this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(this.mob.getSpeed());
            this.getAttributeInstance(GenericAttributes.maxHealth).setValue(this.mob.getHealth());
        }
    }

    /**
     * onDamage runs before the vanilla hit and is called even when super.damageEntity then returns
     * false.
     */
    public boolean damageEntity(DamageSource damageSource, float amount) {
        if (custom) {
            this.mob.onDamage(this.getEntity());
        }
        return super.damageEntity(damageSource, amount);
    }

    /**
     * Read and written only by G(); it starts at 0, so the first call with an ambient sound set
     * plays nothing.
     */
    private int ambianceToggle = 0;

    /**
     * ambianceToggle flips between 0 and 1, so the ambient sound plays on every second call.
     * Returning null silences the vanilla sound.
     */
    protected SoundEffect G() {// plays the ambient sound every second call
        if (custom) {
            // With no ambient sound set, the counter keeps its value and null is still returned.
            if (this.mob.getAmbianceSound() != null) {
                if (ambianceToggle == 1) {
                    this.mob.getAmbianceSound().playSound(this.getEntity());
                    ambianceToggle = 0;
                } else ambianceToggle = 1;
            }
            return null;
        }
        return super.G();
    }
    /**
     * null is returned even when the mob has no hurt sound, so a custom villager makes no vanilla
     * hurt sound.
     */
    protected SoundEffect bS() {// plays the hurt sound
        if (custom) {
            if (this.mob.getHurtSound() != null) this.mob.getHurtSound().playSound(this.getEntity());
            return null;
        }
        return super.bS();
    }
    /**
     * As with the hurt sound, the vanilla death sound is replaced by null whether or not a custom
     * one is set.
     */
    protected SoundEffect bT() {// plays the death sound
        if (custom) {
            if (this.mob.getDeathSound() != null) this.mob.getDeathSound().playSound(this.getEntity());
            return null;
        }
        return super.bT();
    }

    /**
     * This Bukkit view is what every IMob callback and sound in this class receives.
     */
    public org.bukkit.entity.LivingEntity getEntity() {
        return (org.bukkit.entity.LivingEntity) super.getBukkitEntity();
    }


    /**
     * The stand is moved before perTick runs, and both run before the vanilla tick in super.m().
     */
    public void m() {
        if (custom) {
            if (this.stand != null) {
                this.stand.reloadLocation();
            }
            this.mob.perTick(getEntity());
        }
        super.m();
    }
}
