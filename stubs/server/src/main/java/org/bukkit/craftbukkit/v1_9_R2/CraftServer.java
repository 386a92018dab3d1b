package org.bukkit.craftbukkit.v1_9_R2;

/** Stand-in for the v1_9_R2 (1.9.4) CraftBukkit: the server run as this version. */
public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
}
