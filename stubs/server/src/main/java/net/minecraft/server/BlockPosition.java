package net.minecraft.server;

/** Stand-in for the server internals: the block a point lies in. */
public class BlockPosition {
    public final int x;
    public final int y;
    public final int z;

    public BlockPosition(double x, double y, double z) {
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.z = (int) Math.floor(z);
    }
}
