package net.minecraft.server.v1_9_R1;

/** Stand-in for the v1_9_R1 (1.9) server internals: the stroll goal. */
public class PathfinderGoalRandomStroll extends net.minecraft.server.PathfinderGoalRandomStroll {
    public PathfinderGoalRandomStroll(EntityLiving mob, double speed) {
        super(mob, speed);
    }
}
