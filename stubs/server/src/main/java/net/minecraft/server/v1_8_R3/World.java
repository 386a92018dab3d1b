package net.minecraft.server.v1_8_R3;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: the world under this version's method names. */
public class World extends net.minecraft.server.World {
    public World(String name) {
        super(name);
    }

    /** Whether it is day. */
    public boolean w() {
        return isDay();
    }

    /** Whether the block sees the sky. */
    public boolean i(BlockPosition position) {
        return seesSky(position);
    }
}
