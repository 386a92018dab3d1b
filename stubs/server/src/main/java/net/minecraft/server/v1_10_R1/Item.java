package net.minecraft.server.v1_10_R1;

import org.bukkit.Material;

/** Stand-in for the v1_10_R1 (1.10) server internals: an item type. */
public class Item extends net.minecraft.server.Item {
    public Item(Material material) {
        super(material);
    }
}
