package net.minecraft.server.v1_9_R2;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: a goal that turns a mob's head at random; nothing sees it here. */
public class PathfinderGoalRandomLookaround extends PathfinderGoal {
    public PathfinderGoalRandomLookaround(EntityLiving mob) {
    }
}
