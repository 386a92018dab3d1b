package net.minecraft.server.v1_9_R1;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_9_R1 (1.9) server internals: a goal that keeps a mob afloat; nothing to do in the dry stand-in world. */
public class PathfinderGoalFloat extends PathfinderGoal {
    public PathfinderGoalFloat(EntityLiving mob) {
    }
}
