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
    public LivingEntity spawn(Location loc, IMob g) {
        CustomArmorStand stand = null;
        if (g.useStand()) {
            stand = new CustomArmorStand(loc);
            stand.setHealth((float) g.getHealth());
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            stand.setInvulnerable(true);
            // LeftArmPose - (278, 0, 0) This will be arms up
            stand.setLeftArmPose(new Vector3f(278, 0, 0));
            stand.setRightArmPose(new Vector3f(278, 0, 0));
            stand.equip(g);

            ((CraftWorld) loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        }
        LivingEntity ent = null;
        // HOSTILE ghosts become zombies and every other type becomes a villager. Only the zombie
        // gets attack goals through initGoals.
        if (g.getType() == BaseType.HOSTILE) {
            CustomZombie zombie;
            if (g.useStand()) {
                zombie = new CustomZombie(loc, g, stand);
            } else zombie = new CustomZombie(loc, g);
            zombie.setBaby(g.isSmall()); //Defines whether is baby or not!
            zombie.initGoals();
            zombie.setInvisible(true);
            zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            zombie.setCustomName(g.getName());
            zombie.setCustomNameVisible(false);
            zombie.setHealth((float) g.getHealth());
            // The IMob is attached as "iMob" metadata so that later lookups can find the ghost
            // behind a Bukkit entity.
            zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), g));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
            ent = zombie.getEntity();
        } else {
            CustomVillager villager;
            if (g.useStand()) {
                villager = new CustomVillager(loc, g, stand);
            } else villager = new CustomVillager(loc, g);
            villager.setInvisible(true);
            villager.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            villager.setCustomName(g.getName());
            villager.setCustomNameVisible(false);
            villager.setHealth((float) g.getHealth());
            villager.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), g));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(villager, CreatureSpawnEvent.SpawnReason.CUSTOM);
            ent = villager.getEntity();
        }
        return ent;
    }
}
