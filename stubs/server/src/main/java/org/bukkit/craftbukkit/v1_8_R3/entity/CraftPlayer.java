package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityHuman;

import org.bukkit.craftbukkit.CraftServer;

/** Stand-in for the v1_8_R3 (1.8.8) CraftBukkit: a player, with this version's handle. */
public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {
    public CraftPlayer(CraftServer server, EntityHuman handle, String name) {
        super(server, handle, name);
    }

    @Override
    public EntityHuman getHandle() {
        return (EntityHuman) super.getHandle();
    }
}
