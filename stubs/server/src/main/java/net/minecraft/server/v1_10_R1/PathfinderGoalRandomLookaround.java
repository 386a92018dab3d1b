package net.minecraft.server.v1_10_R1;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_10_R1 (1.10) server internals: a goal that turns a mob's head at random; nothing sees it here. */
public class PathfinderGoalRandomLookaround extends PathfinderGoal {
    /**
     * The mob is ignored here; the server goal keeps it to turn each tick.
     */
    public PathfinderGoalRandomLookaround(EntityLiving mob) {
    }
}
