package net.minecraft.server.v1_8_R2;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: a block position. */
public class BlockPosition extends net.minecraft.server.BlockPosition {
    public BlockPosition(double x, double y, double z) {
        super(x, y, z);
    }
}
