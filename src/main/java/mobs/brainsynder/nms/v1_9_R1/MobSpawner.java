/*
 * Spawns an IMob as an invisible NMS body and returns that body's Bukkit entity. HOSTILE mobs get
 * a CustomZombie and every other type gets a CustomVillager. When useStand() is true, a
 * CustomArmorStand is equipped and added to the world first, then handed to the body's
 * constructor, which links the two through setEntity. Each body is then placed at loc, named,
 * given the mob's health and tagged with the IMob as "iMob" metadata before it joins the world.
 */
package mobs.brainsynder.nms.v1_9_R1;

import mobs.brainsynder.Core;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.IMobSpawner;

import net.minecraft.server.v1_9_R1.Vector3f;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MobSpawner implements IMobSpawner {

    public LivingEntity spawn(Location loc, IMob mob) {
        CustomArmorStand stand = null;
        // The stand must exist before the body because the body constructor takes it. When
        // useStand() is false, stand stays null and the stand-less constructors below are used.
        if (mob.useStand()) {
            stand = new CustomArmorStand(loc);
            stand.setHealth((float) mob.getHealth());
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            stand.setLeftArmPose(new Vector3f(278, 0, 0));
            stand.setRightArmPose(new Vector3f(278, 0, 0));
            stand.equip(mob);
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        }
        // Only BaseType.HOSTILE reaches the zombie branch. NONHOSTILE and any other value fall
        // through to the villager.
        if (mob.getType() == BaseType.HOSTILE) {
            CustomZombie zombie;
            if (mob.useStand()) {
                zombie = new CustomZombie(loc, mob, stand);
            } else {
                zombie = new CustomZombie(loc, mob);
            }

            zombie.setBaby(mob.isSmall());
            // Goals are added here, after the constructor cleared them. Villager bodies add their
            // goals in their own constructors.
            zombie.initGoals();
            zombie.setInvisible(true);
            zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            zombie.setCustomName(mob.getName());
            zombie.setCustomNameVisible(false);
            // Health is set after the constructor's initStats has raised maxHealth to
            // mob.getHealth(), so the body starts at the mob's full health rather than a vanilla
            // cap.
            zombie.setHealth((float) mob.getHealth());
            // The IMob is stored under the key "iMob", owned by the plugin instance, so it can be
            // read back from the Bukkit entity alone.
            zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), mob));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
            return zombie.getEntity();
        } else {
            // This branch calls neither setBaby nor initGoals, because the CustomVillager
            // constructors add their goals themselves.
            CustomVillager villager;
            if (mob.useStand()) {
                villager = new CustomVillager(loc, mob,stand);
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
            return villager.getEntity();
        }
    }
}
