package net.minecraft.server.v1_9_R2;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: the stroll goal. */
public class PathfinderGoalRandomStroll extends net.minecraft.server.PathfinderGoalRandomStroll {
    public PathfinderGoalRandomStroll(EntityLiving mob, double speed) {
        super(mob, speed);
    }
}
