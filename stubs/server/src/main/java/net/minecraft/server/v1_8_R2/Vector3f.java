package net.minecraft.server.v1_8_R2;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: a pose in degrees. */
public class Vector3f extends net.minecraft.server.Vector3f {
    public Vector3f(float x, float y, float z) {
        super(x, y, z);
    }
}
