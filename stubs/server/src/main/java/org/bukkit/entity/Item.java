package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: an item lying in the world. */
public interface Item extends Entity {
    ItemStack getItemStack();
}
