package net.minecraft.server.v1_8_R3;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: the stroll goal. */
public class PathfinderGoalRandomStroll extends net.minecraft.server.PathfinderGoalRandomStroll {
    public PathfinderGoalRandomStroll(EntityLiving mob, double speed) {
        super(mob, speed);
    }
}
