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

/**
 * Builds the optional armor stand first, because the mob constructor binds to it and needs it.
 */
public class MobSpawner implements IMobSpawner {
    @Override
    public LivingEntity spawn(Location loc, IMob g) {
        CustomArmorStand stand = null;
        if (g.useStand()) {
            stand = new CustomArmorStand(loc);
            stand.setHealth((float) g.getHealth());
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            // Both arms get the same pose of 278 on the x axis.
            stand.setLeftArmPose(new Vector3f(278f, 0f, 0f));
            stand.setRightArmPose(new Vector3f(278f, 0f, 0f));
            stand.equip(g);
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        }
        LivingEntity ent;
        // HOSTILE mobs become zombies and every other type becomes a villager.
        if (g.getType() == BaseType.HOSTILE) {
            CustomZombie zombie;
            if (g.useStand()) {
                zombie = new CustomZombie(loc, g, stand);
            } else {
                zombie = new CustomZombie(loc, g);
            }
            // initGoals is required here because the constructor emptied the AI selectors.
            zombie.setBaby(g.isSmall());
            zombie.initGoals();
            // The base mob is invisible and its name hidden; players see the stand.
            zombie.setInvisible(true);
            zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
            zombie.setCustomName(g.getName());
            zombie.setCustomNameVisible(false);
            zombie.setHealth((float) g.getHealth());
            // Metadata under "iMob" maps the Bukkit entity back to its IMob.
            zombie.getEntity().setMetadata("iMob", new FixedMetadataValue(Core.getInstance(), g));
            ((CraftWorld) loc.getWorld()).getHandle().addEntity(zombie, CreatureSpawnEvent.SpawnReason.CUSTOM);
            ent = zombie.getEntity();
        } else {
            CustomVillager villager;
            if (g.useStand()) {
                villager = new CustomVillager(loc, g, stand);
            } else {
                villager = new CustomVillager(loc, g);
            }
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
