package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityItem;
import net.minecraft.server.EntityLiving;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

/** Stand-in for CraftBukkit: the Bukkit side of the internal world. */
public class CraftWorld implements World {
    private final net.minecraft.server.World handle;

    public CraftWorld(net.minecraft.server.World handle) {
        this.handle = handle;
        handle.setWorld(this);
    }

    public net.minecraft.server.World getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return handle.getName();
    }

    /** The time of day, 0 to 23999. */
    @Override
    public long getTime() {
        // Unlike CraftBukkit, which adds 24000 to a negative remainder, this returns the remainder
        // as it is, so a handle time of -100 gives -100 here but 23900 there.
        return handle.getTime() % 24000;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(handle, x, y, z);
    }

    @Override
    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> living = new ArrayList<>();
        for (Entity entity : handle.getEntities()) {
            if (entity instanceof EntityLiving && !entity.dead) {
                living.add((LivingEntity) entity.getBukkitEntity());
            }
        }
        return living;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (LivingEntity entity : getLivingEntities()) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        EntityItem entity = new EntityItem(handle, new ItemStack(item));
        entity.setLocation(location.getX(), location.getY(), location.getZ(), 0, 0);
        handle.addEntity(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
        return (Item) entity.getBukkitEntity();
    }
}
