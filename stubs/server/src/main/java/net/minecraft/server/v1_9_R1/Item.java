package net.minecraft.server.v1_9_R1;

import org.bukkit.Material;

/** Stand-in for the v1_9_R1 (1.9) server internals: an item type. */
public class Item extends net.minecraft.server.Item {
    public Item(Material material) {
        super(material);
    }
}
