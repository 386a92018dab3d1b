package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) server internals: a pose in degrees. */
public class Vector3f extends net.minecraft.server.Vector3f {
    public Vector3f(float x, float y, float z) {
        super(x, y, z);
    }
}
