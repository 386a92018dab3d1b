package org.bukkit.craftbukkit.v1_8_R2;

import net.minecraft.server.v1_8_R2.World;

/** Stand-in for the v1_8_R2 (1.8.3) CraftBukkit: the world, with this version's handle. */
public class CraftWorld extends org.bukkit.craftbukkit.CraftWorld {
    public CraftWorld(World handle) {
        super(handle);
    }

    @Override
    public World getHandle() {
        return (World) super.getHandle();
    }
}
