package net.minecraft.server;

import org.bukkit.util.EulerAngle;

/** Stand-in for the server internals: a pose in degrees. */
public class Vector3f {
    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public EulerAngle toAngle() {
        return new EulerAngle(Math.toRadians(x), Math.toRadians(y), Math.toRadians(z));
    }
}
