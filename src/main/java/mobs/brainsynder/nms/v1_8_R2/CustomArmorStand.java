/*
 * An armor stand that acts as the visible body of an invisible carrier mob. equip copies the
 * IMob's health, equipment and visibility onto it. setEntity links the carrier, starts the walk
 * animation and records the stand in the mob manager's noDmg map. The carrier calls reloadLocation
 * on each of its own update calls, which moves the stand, sends teleport packets and toggles the
 * walk animation by movement. t_ removes the stand once the carrier is no longer alive, and equip
 * must run before reloadLocation, which reads mob.
 */
package mobs.brainsynder.nms.v1_8_R2;

import mobs.brainsynder.Core;
import mobs.brainsynder.animation.AnimationManager;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import net.minecraft.server.v1_8_R2.EntityArmorStand;
import net.minecraft.server.v1_8_R2.EntityLiving;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R2.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;

public class CustomArmorStand extends EntityArmorStand {
	private EntityLiving entityLiving = null;
	/**
	 * Set only by setEntity; until then t_ skips the carrier check, while entityLiving is still
	 * null.
	 */
	private boolean custom = false;
	private IMob mob;
	
	public CustomArmorStand(Location loc) {
		super (((CraftWorld)loc.getWorld()).getHandle());
	}
	
	public CustomArmorStand(World world) {
		super(world);
	}
	
    public void equip(IMob mob) {
    	this.mob = mob;
    	ArmorStand stand = (ArmorStand) this.getBukkitEntity();

    	stand.setArms(true);
    	stand.setGravity(false);
    	stand.setMaxHealth(mob.getHealth());
    	stand.setHealth(mob.getHealth());
    	// Regeneration for Integer.MAX_VALUE ticks at amplifier 999, with both boolean flags off.
    	stand.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 999, false, false));
    	stand.setBasePlate(false);
    	stand.setMetadata("NO_REMOVE", new FixedMetadataValue(Core.getInstance(), "NO_REMOVE"));
    	stand.setVisible(!mob.isVanished());

		// Each slot is set only when the IMob gives a non-null item, so unset slots keep the
		// stand's default.
		if (mob.getHelmet() != null) stand.setHelmet(mob.getHelmet());
		if (mob.getChestPlate() != null) stand.setChestplate(mob.getChestPlate());
		if (mob.getLeggings() != null) stand.setLeggings(mob.getLeggings());
		if (mob.getBoots() != null) stand.setBoots(mob.getBoots());
		if (mob.getMainHand() != null) stand.setItemInHand(mob.getMainHand());

		if (mob.getType() == BaseType.NONHOSTILE) {
			AnimationManager.arm_swing.runAnimationCycle(stand, 1);
			AnimationManager.arm_swing.toggle(stand, true);
		}
    }
    
    public void setEntity(EntityLiving entityLiving) {
    	this.entityLiving = entityLiving;
    	custom = true;
    	ArmorStand as = (ArmorStand) this.getBukkitEntity();
    	AnimationManager.walk.runAnimationCycle(as, 1);

    	Core.getInstance().getMobManager().noDmg.put(as.getUniqueId(),(LivingEntity)entityLiving.getBukkitEntity());
    }
    
	@Override
	public void t_() {
		// Remove the stand once its carrier has died
		if (custom) {
			// The base t_() still runs on the call that removes the stand.
			if (!entityLiving.isAlive()) {
		    	ArmorStand as = (ArmorStand) this.getBukkitEntity();
		    	
		    	as.remove();
			}
		}
		super.t_();
	}

	private int reloadCounter = 0;
	private Location previus;
	public void reloadLocation() {
    	final Location loc = entityLiving.getBukkitEntity().getLocation();
    	ArmorStand as = (ArmorStand) this.getBukkitEntity();

    	as.setSmall(mob.isSmall());
    	
		this.setPositionRotation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());

        // Each player in the carrier's world gets its own teleport packet, built from the stand's
        // new position.
        if (!loc.getWorld().getPlayers().isEmpty()) {
            for (Player player : loc.getWorld().getPlayers()) {
            	PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(this);
    			((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
            }
        }
        
		// Stop the walk animation while standing still
		if (previus != null) {
			// The stand counts as still only when X and Z are exactly unchanged and the squared
			// distance is under 0.2, which limits the Y change to about 0.447. For example, moving
			// from (10, 64, 10) to (10, 64.3, 10) gives 0.09, so the walk stops and both legs
			// reset, while a 0.5 rise gives 0.25 and the walk continues.
			if ((previus.getX() == as.getLocation().getX()) && (previus.getZ() == as.getLocation().getZ()) && (previus.distanceSquared(as.getLocation()) < 0.2)) {
				AnimationManager.walk.toggle(as, false);

				as.setLeftLegPose(new EulerAngle(0, 0, 0));
				as.setRightLegPose(new EulerAngle(0, 0, 0));
			} else {
				AnimationManager.walk.toggle(as, true);
			}
			// previus is refreshed every second call once set; reloadCounter goes from 0 to 1, then
			// resets to 0.
			if (reloadCounter == 1) {
				previus = as.getLocation();
				reloadCounter = 0;
			} else reloadCounter ++;
		} else {
			// The first call only records a start point, so the walk animation is not toggled
			// until the second call.
			previus = as.getLocation();
		}
	}
}
