/*
 * Turns a villager into a custom passive mob driven by an IMob. The IMob constructors clear the
 * inherited goal and target lists and then call initGoals themselves, so the caller must not add
 * goals again. initGoals adds only movement and look goals and never touches targetSelector, so
 * the mob picks no targets. Once custom is set, the attributes, sounds and per-tick behaviour come
 * from the mob, and t_ moves the optional stand before the superclass logic runs. Unlike the
 * zombie, there is no loot override, so the superclass loot stays.
 */
package mobs.brainsynder.nms.v1_8_R3;

import java.util.List;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_8_R3.DamageSource;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityVillager;
import net.minecraft.server.v1_8_R3.GenericAttributes;
import net.minecraft.server.v1_8_R3.PathfinderGoalFloat;
import net.minecraft.server.v1_8_R3.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_8_R3.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_8_R3.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_8_R3.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_8_R3.PathfinderGoalSelector;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

/**
 * A villager base with the vanilla AI stripped and only passive goals added; with custom set,
 * stats, sounds and per-tick behaviour come from the mob.
 */
public class CustomVillager extends EntityVillager implements EntityMob {
    /**
     * Guards every override; the World-only constructor leaves it false, so that instance behaves
     * like a plain villager.
     */
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;

    public CustomVillager(World world) {
        super(world);
    }

    /**
     * The stand must be non-null, because setEntity is called on it without a check, which also
     * lets reloadLocation read this villager's position.
     */
    public CustomVillager(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle(), 1);
        // Drop the default goals and targets of the vanilla mob
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        // Set after super() returns, which runs initAttributes(); initStats() then applies the
        // IMob's values.
        this.custom = true;
        // Goals are added here, as in the constructor without a stand.
        initGoals();
        this.mob = mob;
        // initStats reads mob, so this assignment must come before it; initGoals above does not
        // use mob.
        initStats();
        this.stand = stand;
        stand.setEntity(this);
    }

    /**
     * Here the stand stays null, so t_ skips reloadLocation.
     */
    public CustomVillager(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
        ((List<?>) Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
        ((List<?>) Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
        this.custom = true;
        initGoals();
        this.mob = mob;
        initStats();
    }

    /**
     * The order of the calls does not matter, because each goal carries its own priority: the
     * restriction goal at 5, added last, still ranks ahead of the goals at 7 and 8.
     */
    public void initGoals() {
        goalSelector.a(0, new PathfinderGoalFloat(this));
        goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0));
        goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
        goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0));
    }

    /**
     * Only range, speed and max health are applied; mob.getDamage() is not read for villagers.
     */
    private void initStats() {
        if (this.custom) {
            getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(mob.getRange());
            getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(mob.getSpeed());
            getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
        }
    }

    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        if (this.custom) {
            // Called before the superclass decides the hit, so the hook also runs for hits that
            // end up absorbed.
            mob.onDamage(getEntity());
        }
        return super.damageEntity(damagesource, f);
    }

    private int ambianceToggle = 0;

    @Override
    protected String bo() {
        if (this.custom) {
            if (mob.getHurtSound() == null) {
                // Returning null gives no vanilla hurt sound; only the mob's own sound plays.
                return null;
            } else {
                mob.getHurtSound().playSound(getEntity());
                return null;
            }
        }
        return super.bo();
    }

    @Override
    protected String bp() {
        // Both custom branches return null, so at most the mob's own death sound plays.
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
        // As in the zombie, the toggle starts at 0, so the mob sound plays on the 2nd, 4th and 6th
        // calls, and null is returned every time.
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

    /**
     * Casts the Bukkit wrapper to LivingEntity for the IMob hooks and the spawner's metadata.
     */
    public LivingEntity getEntity() {
        return (LivingEntity) super.getBukkitEntity();
    }

    @Override
    public void t_() {
        if (this.custom) {
            // The stand update and mob tick run before the vanilla tick, so the stand shows the
            // previous tick's position.
            if (stand != null) stand.reloadLocation();
            mob.perTick(getEntity());
        }
        super.t_();
    }

}
