package net.minecraft.server.v1_8_R3;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: a goal that walks a mob back into its home area; the stand-in sets none. */
public class PathfinderGoalMoveTowardsRestriction extends PathfinderGoal {
    /**
     * The mob and speed are ignored here; the server goal keeps both.
     */
    public PathfinderGoalMoveTowardsRestriction(EntityLiving mob, double speed) {
    }
}
