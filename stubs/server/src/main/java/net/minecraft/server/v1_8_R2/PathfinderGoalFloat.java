package net.minecraft.server.v1_8_R2;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: a goal that keeps a mob afloat; nothing to do in the dry stand-in world. */
public class PathfinderGoalFloat extends PathfinderGoal {
    /**
     * The mob is ignored here; the server goal keeps it to act on each tick.
     */
    public PathfinderGoalFloat(EntityLiving mob) {
    }
}
