/*
 * Turns a pig zombie into a hostile custom mob driven by an IMob. The Location constructors clear
 * the inherited goal and target sets by reflection, mark the entity custom, and copy range, speed,
 * damage and health from the IMob. The caller must then run initGoals, or the entity has no goals
 * at all. Once custom, the damage, sound, loot and m() overrides hand control to the IMob, and
 * each m() call first moves the linked armor stand if there is one. The World constructor leaves
 * custom false, so every override defers to the base class.
 */
package mobs.brainsynder.nms.v1_10_R1;

import java.util.Set;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.mobs.list.VampireMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_10_R1.BlockPosition;
import net.minecraft.server.v1_10_R1.DamageSource;
import net.minecraft.server.v1_10_R1.EntityBoat;
import net.minecraft.server.v1_10_R1.EntityHuman;
import net.minecraft.server.v1_10_R1.EntityPigZombie;
import net.minecraft.server.v1_10_R1.GenericAttributes;
import net.minecraft.server.v1_10_R1.Item;
import net.minecraft.server.v1_10_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_10_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_10_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_10_R1.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_10_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_10_R1.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_10_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_10_R1.PathfinderGoalZombieAttack;
import net.minecraft.server.v1_10_R1.SoundEffect;
import net.minecraft.server.v1_10_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class CustomZombie extends EntityPigZombie implements EntityMob {
	/**
	 * Stays false for the World constructor; every override checks it before touching mob, which
	 * is null in that case.
	 */
	private boolean custom = false;
	private IMob mob = null;
	/**
	 * Null when built without a stand; m() checks this before moving it.
	 */
	private CustomArmorStand stand;
	
    public CustomZombie(World world) {
        super(world);
    }
    public CustomZombie(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
		// Drop the default goals and targets
		((Set)Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
		((Set)Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();
		
		((Set)Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
		((Set)Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
		
		// Set after the super constructor, which runs initAttributes(); initStats() then applies
		// the IMob's values.
		custom = true;
		this.mob = mob;
		initStats();
		// The stand learns its carrier only after the stats are set; from then on the stand
		// removes itself once this entity is no longer alive.
		this.stand = stand;
		stand.setEntity(this);
	}
    /**
     * Same as above but without a stand, so stand stays null and m() skips the location update.
     */
    public CustomZombie(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
		((Set)Reflection.getPrivateField("b", PathfinderGoalSelector.class, goalSelector)).clear();
		((Set)Reflection.getPrivateField("c", PathfinderGoalSelector.class, goalSelector)).clear();

		((Set)Reflection.getPrivateField("b", PathfinderGoalSelector.class, targetSelector)).clear();
		((Set)Reflection.getPrivateField("c", PathfinderGoalSelector.class, targetSelector)).clear();
		
		custom = true;
		this.mob = mob;
		initStats();
	}
	
	/**
	 * Neither constructor calls this, so the caller must run it after construction, or the cleared
	 * selectors stay empty. The numbers are the priorities passed to the selector, and two goals
	 * share priority 8. The single target goal picks EntityHuman targets only.
	 */
	public void initGoals() {
		this.goalSelector.a(0, new PathfinderGoalFloat(this));
		this.goalSelector.a(2, new PathfinderGoalZombieAttack(this, 1.0D, true));
		this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
		this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
		this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
		this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
		
		this.targetSelector.a(1, new PathfinderGoalNearestAttackableTarget<>(this, EntityHuman.class, true));
	}

	private void initStats() {
		if (custom) {
			this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(mob.getRange());
			this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(mob.getSpeed());
			this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(mob.getDamage());
			this.getAttributeInstance(GenericAttributes.maxHealth).setValue(mob.getHealth());
		}
	}

	@Override
	public boolean damageEntity(DamageSource damagesource, float amount) {
		// The IMob is told of every damage call before the base class handles it, whatever the
		// result.
		if (custom) mob.onDamage(getEntity());
		return super.damageEntity(damagesource, amount);
	}
	
	/**
	 * Flips between 0 and 1 on each G() call while an ambient sound exists. The first call sets it
	 * to 1 and the second plays the sound and resets it, so the sound plays on every second call.
	 */
	private int ambianceToggle = 0;
	@Override
	protected SoundEffect G() {
		if (custom) {
			if (mob.getAmbianceSound() != null) {
				// Play the ambient sound only every other call
				if (ambianceToggle == 1) {
					mob.getAmbianceSound().playSound(getEntity());
					ambianceToggle = 0;
				} else ambianceToggle = 1;
			}
			// Returns null instead of the base sound, whether or not the IMob has one.
			return null;
		}
		return super.G();
	}
	
	@Override
	protected SoundEffect bV() {
		if (custom) {
			if (mob.getHurtSound() != null) mob.getHurtSound().playSound(getEntity());
			return null;
		}
		return super.bV();
	}

	@Override
	protected SoundEffect bW() {
		if (custom) {
			if (mob.getDeathSound() != null) mob.getDeathSound().playSound(getEntity());
			return null;
		}
		return super.bW();
	}

	@Override
	protected Item getLoot() {
		// Custom zombies return no loot item; only the World-built ones use the base loot.
		if (!custom) return super.getLoot();
		return null;
	}

	public LivingEntity getEntity () {
        return (LivingEntity)super.getBukkitEntity();
    }
	
	@Override
	public void m() {
		// Order on each call: the stand moves to this entity, the IMob's perTick runs, the vampire
		// check follows, and only then does the base m() run.
		if (custom) {
			if (stand != null) stand.reloadLocation();
			mob.perTick(getEntity());

			// Vampires burn in daylight
			if (mob instanceof VampireMob) {
				if (this.world.B() && !this.world.isClientSide) {
					float f = this.e(1.0F);
					// Rounds the Y coordinate; when bB() returns an EntityBoat, the checked
					// position is one block higher.
					BlockPosition blockposition = this.bB() instanceof EntityBoat ? (new BlockPosition(this.locX, (double)Math.round(this.locY), this.locZ)).up() : new BlockPosition(this.locX, (double)Math.round(this.locY), this.locZ);

					// Passes only when f exceeds 0.5, a random roll succeeds and h() holds for the
					// position. For example, f = 0.9 gives (0.9 - 0.4) * 2 = 1.0, so nextFloat() *
					// 30 must be under 1, which is about one call in thirty.
					if (f > 0.5F && this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.world.h(blockposition)) {
						// The pig zombie base is fire-proof, so the fire would do no harm.
						this.fireProof = false;
						this.setOnFire(8);
					}
				}
			}
		}
		super.m();
	}
}
