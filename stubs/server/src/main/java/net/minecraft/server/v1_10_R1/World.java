package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) server internals: the world under this version's method names. */
public class World extends net.minecraft.server.World {
    public World(String name) {
        super(name);
    }

    /** Whether it is day. */
    public boolean B() {
        return isDay();
    }

    /** Whether the block sees the sky. */
    public boolean h(BlockPosition position) {
        return seesSky(position);
    }
}
