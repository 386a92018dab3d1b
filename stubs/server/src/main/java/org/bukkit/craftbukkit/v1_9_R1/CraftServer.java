package org.bukkit.craftbukkit.v1_9_R1;

/** Stand-in for the v1_9_R1 (1.9) CraftBukkit: the server run as this version. */
public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
}
