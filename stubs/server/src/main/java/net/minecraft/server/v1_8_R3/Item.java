package net.minecraft.server.v1_8_R3;

import org.bukkit.Material;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: an item type. */
public class Item extends net.minecraft.server.Item {
    public Item(Material material) {
        super(material);
    }
}
