package net.minecraft.server.v1_10_R1;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_10_R1 (1.10) server internals: a goal that turns a mob to look at a nearby entity; nothing sees it here. */
public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
    /**
     * All arguments are ignored here; the server goal keeps the mob, type and distance.
     */
    public PathfinderGoalLookAtPlayer(EntityLiving mob, Class<?> type, float distance) {
    }
}
