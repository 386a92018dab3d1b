package net.minecraft.server.v1_8_R3;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: the melee attack goal. */
public class PathfinderGoalMeleeAttack extends net.minecraft.server.PathfinderGoalMeleeAttack {
    public PathfinderGoalMeleeAttack(EntityLiving mob, Class<?> targetType, double speed, boolean longMemory) {
        super(mob, targetType, speed, longMemory);
    }
}
