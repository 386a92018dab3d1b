package net.minecraft.server.v1_8_R2;

import org.bukkit.Material;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: an item type. */
public class Item extends net.minecraft.server.Item {
    public Item(Material material) {
        super(material);
    }
}
