package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) server internals: a block position. */
public class BlockPosition extends net.minecraft.server.BlockPosition {
    public BlockPosition(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPosition up() {
        return new BlockPosition(x, y + 1, z);
    }
}
