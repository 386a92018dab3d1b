/*
 * Spawns an IMob as an invisible NMS carrier, optionally with an armor stand that shows its
 * equipment. The stand is built, equipped and added to the world first, because the carrier's
 * constructor links itself to it. HOSTILE types become CustomZombie and every other type becomes
 * CustomVillager. Either one is positioned, given a hidden name and the IMob's health, and tagged
 * with the IMob as metadata before it is added. The carrier's Bukkit entity is returned, not the
 * stand.
 */
package mobs.brainsynder.nms.v1_10_R1;

import mobs.brainsynder.Core;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.IMobSpawner;

import net.minecraft.server.v1_10_R1.Vector3f;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MobSpawner implements IMobSpawner {
	
	@Override
	public LivingEntity spawn(Location loc, IMob mob) {
		CustomArmorStand stand = null;
		if (mob.useStand()) {
			stand = new CustomArmorStand(loc);
			// The stand gets the IMob's health here, and again as both max health and health in
			// equip.
			stand.setHealth((float) mob.getHealth());
			stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
			stand.setInvulnerable(true);
			stand.setLeftArmPose(new Vector3f(278, 0, 0));
			stand.setRightArmPose(new Vector3f(278, 0, 0));
			stand.equip(mob);
            ((CraftWorld)loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
		}
		LivingEntity ent = null;
		if (mob.getType() == BaseType.HOSTILE) {
			CustomZombie zombie;
			if (mob.useStand()) {
				zombie = new CustomZombie(loc, mob, stand);
			} else {
				zombie = new CustomZombie(loc, mob);
			}
			// Only the zombie path applies the small flag, as a baby. Goals are added here because
			// the zombie constructors leave its selectors empty.
			zombie.setBaby(mob.isSmall());
			zombie.initGoals();
			zombie.setInvisible(true);
			zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
			zombie.setCustomName(mob.getName());
			zombie.setCustomNameVisible(false);
			zombie.setHealth((float) mob.getHealth());
			
			// Stored under the key iMob so the IMob can be read back from the Bukkit entity.
			zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), mob));
            ((CraftWorld)loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
			ent = zombie.getEntity();
		} else {
			// Both villager constructors already call initGoals, so it is not called here.
			CustomVillager villager;
			if (mob.useStand()) {
				villager = new CustomVillager(loc, mob, stand);
			} else {
				villager = new CustomVillager(loc, mob);
			}
			villager.setInvisible(true);
			villager.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
			villager.setCustomName(mob.getName());
			villager.setCustomNameVisible(false);
			villager.setHealth((float) mob.getHealth());

			villager.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), mob));
            ((CraftWorld)loc.getWorld()).getHandle().addEntity(villager, CreatureSpawnEvent.SpawnReason.CUSTOM);
			ent = villager.getEntity();
		}
		return ent;
	}
}
