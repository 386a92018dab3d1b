package net.minecraft.server.v1_8_R3;

import net.minecraft.server.Entity;
import net.minecraft.server.Packet;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: the packet that moves an entity on a player's screen. */
public class PacketPlayOutEntityTeleport extends Packet {
    public PacketPlayOutEntityTeleport(Entity entity) {
        // Raw doubles and a UUID; the 1.8 server packet sends an int id and floors each coordinate
        // times 32.
        super("EntityTeleport", entity.getUniqueID(), entity.locX, entity.locY, entity.locZ);
    }
}
