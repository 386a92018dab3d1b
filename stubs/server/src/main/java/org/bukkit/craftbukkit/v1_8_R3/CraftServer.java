package org.bukkit.craftbukkit.v1_8_R3;

/** Stand-in for the v1_8_R3 (1.8.8) CraftBukkit: the server run as this version. */
public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
}
