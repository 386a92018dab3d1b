package org.bukkit.block;

import org.bukkit.Material;

/** Stand-in for the Bukkit API: one block of a world. */
public interface Block {
    Material getType();

    Block getRelative(BlockFace face);

    byte getLightLevel();

    boolean isLiquid();
}
