package org.bukkit.craftbukkit.v1_9_R1.entity;

import net.minecraft.server.v1_9_R1.EntityHuman;

import org.bukkit.craftbukkit.CraftServer;

/** Stand-in for the v1_9_R1 (1.9) CraftBukkit: a player, with this version's handle. */
public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {
    public CraftPlayer(CraftServer server, EntityHuman handle, String name) {
        super(server, handle, name);
    }

    @Override
    public EntityHuman getHandle() {
        return (EntityHuman) super.getHandle();
    }
}
