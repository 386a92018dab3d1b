package net.minecraft.server;

/** Stand-in for the server internals: the internal copy of a Bukkit item stack. */
public class ItemStack {
    private final org.bukkit.inventory.ItemStack bukkit;

    public ItemStack(org.bukkit.inventory.ItemStack bukkit) {
        this.bukkit = new org.bukkit.inventory.ItemStack(bukkit);
    }

    public org.bukkit.inventory.ItemStack asBukkit() {
        return new org.bukkit.inventory.ItemStack(bukkit);
    }
}
