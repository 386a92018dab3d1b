package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.World;

/** Stand-in for the v1_8_R3 (1.8.8) CraftBukkit: the world, with this version's handle. */
public class CraftWorld extends org.bukkit.craftbukkit.CraftWorld {
    public CraftWorld(World handle) {
        super(handle);
    }

    @Override
    public World getHandle() {
        return (World) super.getHandle();
    }
}
