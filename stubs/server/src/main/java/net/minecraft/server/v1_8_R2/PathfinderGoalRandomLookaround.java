package net.minecraft.server.v1_8_R2;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: a goal that turns a mob's head at random; nothing sees it here. */
public class PathfinderGoalRandomLookaround extends PathfinderGoal {
    /**
     * The mob is ignored here; the server goal keeps it to turn each tick.
     */
    public PathfinderGoalRandomLookaround(EntityLiving mob) {
    }
}
