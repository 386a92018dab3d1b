package net.minecraft.server;

import org.bukkit.Material;

/** Stand-in for the server internals: an item type, as loot. */
public class Item {
    private final Material material;

    public Item(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
