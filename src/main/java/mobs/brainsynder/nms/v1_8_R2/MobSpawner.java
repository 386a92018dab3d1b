package mobs.brainsynder.nms.v1_8_R2;

import mobs.brainsynder.Core;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.IMobSpawner;

import net.minecraft.server.v1_8_R2.Vector3f;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MobSpawner implements IMobSpawner {

    /**
     * Builds the optional stand first, since the mob constructor binds to it and needs it to exist
     * already.
     */
    @Override
    public LivingEntity spawn(Location loc, IMob mob) {
        CustomArmorStand stand = null;
        if (mob.useStand()) {
            stand = new CustomArmorStand(loc);
            stand.setHealth((float) mob.getHealth());
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            // Both arms get the same fixed pose on the X axis.
            stand.setLeftArmPose(new Vector3f(278, 0, 0));
            stand.setRightArmPose(new Vector3f(278, 0, 0));
            stand.equip(mob);
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        }
        // HOSTILE mobs spawn as a zombie with attack goals; every other type spawns as a
        // villager.
        if (mob.getType() == BaseType.HOSTILE) {
            CustomZombie zombie = null;
            if (mob.useStand())
                zombie = new CustomZombie(loc, mob, stand);
            else
                zombie = new CustomZombie(loc, mob);
            // Must run after construction, because the zombie constructors clear all goals and add
            // none back.
            zombie.initGoals();
            // The mob is invisible, so the stand, if one is used, is what players see.
            zombie.setInvisible(true);
            zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            zombie.setCustomName(mob.getName());
            zombie.setCustomNameVisible(false);
            // Health is set after initStats has raised max health to the mob value, so it
            // is not clamped to the vanilla maximum.
            zombie.setHealth((float) mob.getHealth());
            // The metadata lets other code map the Bukkit entity back to its mob.
            zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), mob));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
            return zombie.getEntity();
        } else {
            CustomVillager villager = null;
            if (mob.useStand())
                villager = new CustomVillager(loc, mob, stand);
            else
                villager = new CustomVillager(loc, mob);
            // Both villager constructors already called initGoals.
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
