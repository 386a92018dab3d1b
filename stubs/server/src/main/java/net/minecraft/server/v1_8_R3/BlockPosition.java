package net.minecraft.server.v1_8_R3;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: a block position. */
public class BlockPosition extends net.minecraft.server.BlockPosition {
    public BlockPosition(double x, double y, double z) {
        super(x, y, z);
    }
}
