/*
 * Turns a villager into a non-hostile custom mob driven by an IMob, with no attack or target
 * goals. Both Location constructors clear the inherited goal and target lists by reflection, mark
 * it custom, add its own wandering and looking goals, and copy range, speed and health from the
 * IMob, so callers need not call initGoals. Once custom, a() returns false, and the damage, sound
 * and t_() overrides hand control to the IMob. Each t_() call first moves the linked armor stand
 * if one exists. The World constructor leaves custom false, so every override defers to the base
 * class.
 */
package mobs.brainsynder.nms.v1_8_R2;

import java.util.List;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_8_R2.DamageSource;
import net.minecraft.server.v1_8_R2.EntityHuman;
import net.minecraft.server.v1_8_R2.EntityVillager;
import net.minecraft.server.v1_8_R2.GenericAttributes;
import net.minecraft.server.v1_8_R2.PathfinderGoalFloat;
import net.minecraft.server.v1_8_R2.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_8_R2.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_8_R2.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_8_R2.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_8_R2.PathfinderGoalSelector;
import net.minecraft.server.v1_8_R2.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomVillager extends EntityVillager implements EntityMob{
	/**
	 * False for the World constructor; every override checks it before touching mob, which is then
	 * null.
	 */
	private boolean custom = false;
	private IMob mob = null;
	private CustomArmorStand stand;
	
    public CustomVillager(World world) {
        super(world);
    }
	
    public CustomVillager(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
		// Drop the default goals and targets
		((List)Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
		((List)Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
		
		((List)Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
		((List)Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
		
		custom = true;
		// initGoals uses no IMob data, so it may run before mob is set; initStats reads from mob,
		// so it must follow the assignment.
		initGoals();
		this.mob = mob;
		initStats();
		this.stand = stand;
		// The stand learns its carrier last; after that it removes itself once this villager is no
		// longer alive.
		stand.setEntity(this);
	}
	
    /**
     * Without a stand; like the constructor above, it calls initGoals itself.
     */
    public CustomVillager(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
		((List)Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
		((List)Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
		
		((List)Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
		((List)Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
		
		custom = true;
		initGoals();
		this.mob = mob;
		initStats();
	}
	
	// Custom villagers cannot be traded with
	@Override
	public boolean a (EntityHuman hum) {
		if (custom) return false;
		return super.a(hum);
	}
	
	/**
	 * Has no attack goal and no target goal, unlike the zombie; the two goals at priority 8 share
	 * a slot number.
	 */
	public void initGoals() {
		this.goalSelector.a(0, new PathfinderGoalFloat(this));
       	this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
       	this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
       	this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
       	this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
	}
	
	private void initStats() {
		if (custom) {
			// Only three attributes are set here, from the IMob's range, speed and health; no
			// damage value is applied to villagers.
			this.getAttributeInstance(GenericAttributes.b).setValue(mob.getRange());
			this.getAttributeInstance(GenericAttributes.d).setValue(mob.getSpeed());
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
		}
	}
	
	@Override
	public boolean damageEntity(DamageSource damagesource, float amount) {
		if (custom) mob.onDamage(getEntity());
		return super.damageEntity(damagesource, amount);
	}
	
	/**
	 * Flips between 0 and 1 on each z() call while an ambient sound exists, so the sound plays on
	 * every second call.
	 */
	private int ambianceToggle = 0;
	@Override
	protected String bo() {
		if (custom) {
			if (mob.getHurtSound() != null) mob.getHurtSound().playSound(getEntity());
			// Returns an empty string, where the death and ambient overrides return null.
			return "";
		}
		return super.bo();
	}

	@Override
	protected String bp() {
		if (custom) {
			if (mob.getDeathSound() != null) mob.getDeathSound().playSound(getEntity());
			return null;
		}
		return super.bp();
	}

	@Override
	protected String z() {
		if (custom) {
			if (mob.getAmbianceSound() != null) {
				// Play the ambient sound only every other call
				if (ambianceToggle == 1) {
					mob.getAmbianceSound().playSound(getEntity());
					ambianceToggle = 0;
				} else ambianceToggle = 1;
			}
			return null;
		}
		return super.z();
	}
	
	
	public LivingEntity getEntity () {
		return (LivingEntity)super.getBukkitEntity();
	}
	
	@Override
	public void t_() {
		if (custom) {
			if (stand != null) stand.reloadLocation();
			// The stand is moved before perTick runs, and both happen before the base t_().
			mob.perTick(getEntity());
		}
		super.t_();
	}

}
