package org.bukkit.craftbukkit.v1_8_R2;

/** Stand-in for the v1_8_R2 (1.8.3) CraftBukkit: the server run as this version. */
public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
}
