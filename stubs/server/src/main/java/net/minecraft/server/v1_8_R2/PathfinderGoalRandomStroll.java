package net.minecraft.server.v1_8_R2;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: the stroll goal. */
public class PathfinderGoalRandomStroll extends net.minecraft.server.PathfinderGoalRandomStroll {
    public PathfinderGoalRandomStroll(EntityLiving mob, double speed) {
        super(mob, speed);
    }
}
