/*
 * Builds and spawns a custom mob for an IMob at a location and returns its Bukkit entity. When the
 * IMob asks for a stand, a CustomArmorStand is set up and added to the world first, then handed to
 * the mob's constructor, which links the two. HOSTILE types become a CustomZombie and all other
 * types a CustomVillager; both are made invisible, given a hidden name, tagged with metadata and
 * added with the CUSTOM spawn reason.
 */
package mobs.brainsynder.nms.v1_9_R2;

import mobs.brainsynder.Core;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.IMobSpawner;

import net.minecraft.server.v1_9_R2.Vector3f;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MobSpawner implements IMobSpawner {
    @Override
    public LivingEntity spawn(Location loc, IMob mob) {
        // Stays null when useStand is false, and the constructors without a stand are chosen then,
        // so null is never handed on.
        CustomArmorStand stand = null;
        if (mob.useStand()) {
            stand = new CustomArmorStand(loc);
            stand.setHealth((float) mob.getHealth());
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            stand.setInvulnerable(true);
            // LeftArmPose - (278, 0, 0) This will be arms up
            stand.setLeftArmPose(new Vector3f(278, 0, 0));
            stand.setRightArmPose(new Vector3f(278, 0, 0));
            stand.equip(mob);

            ((CraftWorld) loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        }
        LivingEntity ent = null;
        // HOSTILE mobs become zombies and every other type becomes a villager. Only the zombie
        // gets attack goals through initGoals.
        if (mob.getType() == BaseType.HOSTILE) {
            CustomZombie zombie;
            if (mob.useStand()) {
                zombie = new CustomZombie(loc, mob, stand);
            } else zombie = new CustomZombie(loc, mob);
            zombie.setBaby(mob.isSmall()); //Defines whether is baby or not!
            zombie.initGoals();
            zombie.setInvisible(true);
            // Position and rotation are set after construction and before addEntity, so the entity
            // enters the world at loc with its yaw and pitch.
            zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            zombie.setCustomName(mob.getName());
            zombie.setCustomNameVisible(false);
            // Health is set after the constructor has copied the IMob's values into the
            // attributes.
            zombie.setHealth((float) mob.getHealth());
            // The IMob is attached as "iMob" metadata so that later lookups can find the mob
            // behind a Bukkit entity.
            zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), mob));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
            ent = zombie.getEntity();
        } else {
            CustomVillager villager;
            if (mob.useStand()) {
                villager = new CustomVillager(loc, mob, stand);
            } else villager = new CustomVillager(loc, mob);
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
