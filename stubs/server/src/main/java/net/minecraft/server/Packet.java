package net.minecraft.server;

import java.util.Arrays;

/** Stand-in for the server internals: a packet to a player, kept as its type and contents. */
public class Packet {
    private final String type;
    private final Object[] data;

    public Packet(String type, Object... data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return type + Arrays.toString(data);
    }
}
