package org.bukkit.craftbukkit.v1_9_R2;

import net.minecraft.server.v1_9_R2.World;

/** Stand-in for the v1_9_R2 (1.9.4) CraftBukkit: the world, with this version's handle. */
public class CraftWorld extends org.bukkit.craftbukkit.CraftWorld {
    public CraftWorld(World handle) {
        super(handle);
    }

    @Override
    public World getHandle() {
        return (World) super.getHandle();
    }
}
