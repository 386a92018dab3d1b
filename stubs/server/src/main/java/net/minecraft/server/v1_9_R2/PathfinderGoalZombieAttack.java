package net.minecraft.server.v1_9_R2;

import net.minecraft.server.PathfinderGoalMeleeAttack;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: the zombie's melee attack goal, at any target. */
public class PathfinderGoalZombieAttack extends PathfinderGoalMeleeAttack {
    public PathfinderGoalZombieAttack(EntityLiving mob, double speed, boolean longMemory) {
        super(mob, null, speed, longMemory);
    }
}
