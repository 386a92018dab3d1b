/*
 * Declares just six of Bukkit's World methods.
 */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: a world. */
public interface World {
    String getName();

    long getTime();

    Block getBlockAt(int x, int y, int z);

    List<LivingEntity> getLivingEntities();

    List<Player> getPlayers();

    Item dropItem(Location location, ItemStack item);
}
