/*
 * Spawns an IMob as an invisible NMS entity whose custom name is hidden: a CustomZombie when the
 * IMob's type is HOSTILE, otherwise a CustomVillager. When the IMob uses a stand, a
 * CustomArmorStand is built, equipped and added to the world first, then passed to the entity
 * constructor, which links to it. The entity gets its location, name, health and the IMob as
 * "iMob" metadata before it is added to the world with reason CUSTOM. Its Bukkit LivingEntity is
 * returned.
 */
package mobs.brainsynder.nms.v1_8_R3;

import mobs.brainsynder.Core;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.IMobSpawner;

import net.minecraft.server.v1_8_R3.Vector3f;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MobSpawner implements IMobSpawner {
    @Override
    public LivingEntity spawn(Location loc, IMob mob) {
        // Stays null when useStand is false, and the constructors that take a stand are used only
        // when it was built.
        CustomArmorStand stand = null;
        if (mob.useStand()) {
            stand = new CustomArmorStand(loc);
            stand.setHealth((float) mob.getHealth());
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            stand.setLeftArmPose(new Vector3f(278f, 0f, 0f));
            stand.setRightArmPose(new Vector3f(278f, 0f, 0f));
            stand.equip(mob);
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        }
        LivingEntity ent;
        if (mob.getType() == BaseType.HOSTILE) {
            CustomZombie zombie;
            if (mob.useStand()) {
                zombie = new CustomZombie(loc, mob, stand);
            } else {
                zombie = new CustomZombie(loc, mob);
            }
            // Only the zombie branch applies isSmall and calls initGoals. The zombie constructors
            // add no goals, so skipping initGoals would leave it with none.
            zombie.setBaby(mob.isSmall());
            zombie.initGoals();
            zombie.setInvisible(true);
            zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            zombie.setCustomName(mob.getName());
            zombie.setCustomNameVisible(false);
            // Current health is set to the IMob's value after the constructor raised the max
            // health attribute to it.
            zombie.setHealth((float) mob.getHealth());
            // The IMob is attached as "iMob" metadata, owned by the Core instance, before the
            // entity enters the world.
            zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), mob));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
            ent = zombie.getEntity();
        } else {
            // Non-hostile types take this branch, and unlike the zombie path, setBaby and
            // initGoals are not called here.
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
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(villager, CreatureSpawnEvent.SpawnReason.CUSTOM);
            ent = villager.getEntity();
        }
        return ent;
    }
}
