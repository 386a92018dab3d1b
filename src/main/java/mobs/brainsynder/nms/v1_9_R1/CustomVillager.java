/*
 * Turns a villager into the body of a non-hostile IMob. The IMob constructors clear the b and c
 * sets of both selectors, add a fixed group of movement and look goals, and copy range, speed and
 * max health from the IMob. The stand variant then links the CustomArmorStand through setEntity.
 * When custom, damage and the three sound overrides call into the IMob, and m moves the stand and
 * runs the IMob's per-tick hook before the superclass. The world-only constructor leaves custom
 * false, so every override falls through to the superclass.
 */
package mobs.brainsynder.nms.v1_9_R1;

import java.util.Set;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_9_R1.DamageSource;
import net.minecraft.server.v1_9_R1.EntityHuman;
import net.minecraft.server.v1_9_R1.EntityVillager;
import net.minecraft.server.v1_9_R1.GenericAttributes;
import net.minecraft.server.v1_9_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_9_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_9_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_9_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_9_R1.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomVillager extends EntityVillager implements EntityMob {
    /**
     * Every override reads mob only when this is true, and only the IMob constructors set it.
     */
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;
    public CustomVillager(World world) {
        super(world);
    }

    /**
     * There is no stand, so reloadLocation never runs.
     */
    public CustomVillager(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        custom = true;
        // Unlike CustomZombie, goals are added in the constructor. mob is assigned before
        // initStats, which dereferences it.
        initGoals();
        this.mob = mob;
        initStats();
    }

    /**
     * Same setup as the stand-less constructor, then the stand is linked last through setEntity,
     * which also maps the stand's UUID in the noDmg map.
     */
    public CustomVillager(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        custom = true;
        initGoals();
        this.mob = mob;
        initStats();
        this.stand = stand;
        stand.setEntity(this);
    }

    /**
     * Unlike CustomZombie, there is no melee goal and nothing goes to targetSelector. The goals
     * both classes share get the same numbers as in CustomZombie.
     */
    public void initGoals() {
        this.goalSelector.a(0, new PathfinderGoalFloat(this));
        this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
        this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
        this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
    }

    /**
     * Copies range, speed and max health only, with no attack damage, unlike CustomZombie.
     */
    private void initStats() {
        if (custom) {
            this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(mob.getRange());
            this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(mob.getSpeed());
            getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
        }
    }

    /**
     * The IMob's onDamage hook fires before the superclass handles the damage, and the
     * superclass's result is returned.
     */
    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        if (custom) {
            mob.onDamage(getEntity());
        }
        return super.damageEntity(damagesource, f);
    }
    private int ambianceToggle = 0;
    @Override
    protected SoundEffect G() {
        if (custom) {
            if (mob.getHurtSound() != null) {
                mob.getHurtSound().playSound(getEntity());
            }
        } else {
            return super.G();
        }
        return null;
    }
    @Override
    protected SoundEffect bR() {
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
            return super.bR();
        }
        return null;
    }

    @Override
    protected SoundEffect bS() {
        if (custom) {
            if (mob.getDeathSound() != null) {
                mob.getDeathSound().playSound(getEntity());
            }
        } else {
            return super.bS();
        }
        return null;
    }

    public LivingEntity getEntity() {
        return (LivingEntity) super.getBukkitEntity();
    }

    /**
     * stand is null for the stand-less constructor, so only the per-tick hook runs then. Both
     * steps happen before super.m().
     */
    @Override
    public void m() {
        if (custom) {
            if (stand != null) stand.reloadLocation();
            mob.perTick(getEntity());
        }
        super.m();
    }
}
