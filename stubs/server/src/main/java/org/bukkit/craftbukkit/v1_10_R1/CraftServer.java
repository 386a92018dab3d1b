package org.bukkit.craftbukkit.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) CraftBukkit: the server run as this version. */
public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
}
