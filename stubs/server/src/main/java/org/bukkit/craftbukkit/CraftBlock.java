package org.bukkit.craftbukkit;

import net.minecraft.server.World;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/** Stand-in for CraftBukkit: a block of the flat world, grass from y 0 to the ground line, air above it and below. */
public class CraftBlock implements Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return y >= 0 && y < World.GROUND ? Material.GRASS : Material.AIR;
    }

    @Override
    public Block getRelative(BlockFace face) {
        return new CraftBlock(world, x, y + face.getModY(), z);
    }

    @Override
    public byte getLightLevel() {
        return (byte) world.lightAt(x, y, z);
    }

    @Override
    public boolean isLiquid() {
        // Always false in this stub; CraftBukkit's is true for water and lava.
        return false;
    }
}
