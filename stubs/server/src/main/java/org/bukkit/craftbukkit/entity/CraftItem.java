package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityItem;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Stand-in for CraftBukkit: the Bukkit side of an item lying in the world. */
public class CraftItem extends CraftEntity implements Item {
    public CraftItem(EntityItem handle) {
        super(handle);
    }

    @Override
    public ItemStack getItemStack() {
        return ((EntityItem) handle).item;
    }
}
