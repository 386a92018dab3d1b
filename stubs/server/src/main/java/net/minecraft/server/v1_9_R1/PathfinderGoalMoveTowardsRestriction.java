package net.minecraft.server.v1_9_R1;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_9_R1 (1.9) server internals: a goal that walks a mob back into its home area; the stand-in sets none. */
public class PathfinderGoalMoveTowardsRestriction extends PathfinderGoal {
    public PathfinderGoalMoveTowardsRestriction(EntityLiving mob, double speed) {
    }
}
