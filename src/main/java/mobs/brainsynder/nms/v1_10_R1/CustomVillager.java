/*
 * Provides a villager that acts as the moving body of a custom mob. The mob constructors clear the
 * vanilla goal and target sets by reflection, add a small set of wander and look goals, and apply
 * range, speed and health from the IMob. The overrides then route damage, the ambient, hurt and
 * death sounds and the per-tick hook to the IMob, and each tick move any linked armor stand onto
 * the villager. With the world-only constructor, custom stays false and each override falls
 * through to vanilla behavior.
 */
package mobs.brainsynder.nms.v1_10_R1;

import java.util.Set;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_10_R1.DamageSource;
import net.minecraft.server.v1_10_R1.EntityHuman;
import net.minecraft.server.v1_10_R1.EntityVillager;
import net.minecraft.server.v1_10_R1.GenericAttributes;
import net.minecraft.server.v1_10_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_10_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_10_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_10_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_10_R1.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_10_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_10_R1.SoundEffect;
import net.minecraft.server.v1_10_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomVillager extends EntityVillager implements EntityMob {
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;
    public CustomVillager(World world) {
        // Leaves custom false and mob null.
        super(world);
    }
    
    public CustomVillager(Location loc, IMob mob, CustomArmorStand stand) {
        // The superclass constructor installs the vanilla goals, which the four reflective clears
        // below remove from the private sets b and c of both selectors.
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((Set<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        // custom must be true and mob set before initStats, which does nothing otherwise and reads
        // mob.
        this.custom = true;
        initGoals();
        this.mob = mob;
        initStats();
        this.stand = stand;
        // Links the stand to this villager; reloadLocation on it also needs the mob that equip
        // sets.
        stand.setEntity(this);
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
        this.custom = true;
        initGoals();
        this.mob = mob;
        initStats();
    }
    
    public void initGoals() {
        // Priorities are float at 0, staying within any home restriction at 5, random stroll at
        // speed 1 at 7, and at 8 both looking at humans within 8 blocks and looking around.
        this.goalSelector.a(0, new PathfinderGoalFloat(this));
        this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1D));
        this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1D));
        this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
    }
    
    private void initStats() {
        if (custom) {
            // Follow range, movement speed and max health come from the IMob; for example,
            // ScreamMob gives 35, about 0.23 and 45.
            this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(mob.getRange());
            this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(mob.getSpeed());
            this.getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
        }
    }
    
    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        if (custom) {
            // onDamage runs on every call, before the vanilla handling and whatever its result.
            mob.onDamage(getEntity());
        }
        return super.damageEntity(damagesource, f);
    }
    
    /**
     * Alternates between 0 and 1; the first call sets it to 1, and the second plays the sound and
     * resets it to 0.
     */
    private int ambianceToggle = 0;
    @Override
    protected SoundEffect G() {
        if (custom) {
            if (mob.getAmbianceSound() != null) {
                if (ambianceToggle == 1) {
                    mob.getAmbianceSound().playSound(getEntity());
                    ambianceToggle = 0;
                }else ambianceToggle = 1;
            }
            return null;
        }
        return super.G();
    }
    
    @Override
    protected SoundEffect bV() {
        if (custom) {
            if (mob.getHurtSound() != null) {
                mob.getHurtSound().playSound(getEntity());
            }
            return null;
        }
        return super.bV();
    }
    
    @Override
    protected SoundEffect bW() {
        if (custom) {
            if (mob.getDeathSound() != null) {
                mob.getDeathSound().playSound(getEntity());
            }
            return null;
        }
        return super.bW();
    }
    
    
    public LivingEntity getEntity() {
        // Bukkit view of this villager, passed to the IMob hooks and the sound players.
        return (LivingEntity) super.getBukkitEntity();
    }
    
    @Override
    public void m() {
        if (custom) {
            if (stand != null) {
                // Moves the stand onto the villager before the mob's per-tick effects and the
                // vanilla tick run.
                stand.reloadLocation();
            }
            mob.perTick(getEntity());
        }
        super.m();
    }
}
