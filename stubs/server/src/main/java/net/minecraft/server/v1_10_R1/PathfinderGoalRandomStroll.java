package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) server internals: the stroll goal. */
public class PathfinderGoalRandomStroll extends net.minecraft.server.PathfinderGoalRandomStroll {
    public PathfinderGoalRandomStroll(EntityLiving mob, double speed) {
        super(mob, speed);
    }
}
