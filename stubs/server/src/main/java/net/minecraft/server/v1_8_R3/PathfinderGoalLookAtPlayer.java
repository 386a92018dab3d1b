package net.minecraft.server.v1_8_R3;

import net.minecraft.server.PathfinderGoal;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: a goal that turns a mob to look at a nearby entity; nothing sees it here. */
public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
    /**
     * All arguments are ignored here; the server goal keeps the mob, type and distance.
     */
    public PathfinderGoalLookAtPlayer(EntityLiving mob, Class<?> type, float distance) {
    }
}
