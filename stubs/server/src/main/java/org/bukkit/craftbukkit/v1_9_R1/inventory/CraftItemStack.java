package org.bukkit.craftbukkit.v1_9_R1.inventory;

import net.minecraft.server.ItemStack;

/** Stand-in for the v1_9_R1 CraftBukkit: copies between Bukkit and internal item stacks. */
public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return new ItemStack(item);
    }
}
