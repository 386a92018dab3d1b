package net.minecraft.server.v1_8_R2;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: the melee attack goal. */
public class PathfinderGoalMeleeAttack extends net.minecraft.server.PathfinderGoalMeleeAttack {
    public PathfinderGoalMeleeAttack(EntityLiving mob, Class<?> targetType, double speed, boolean longMemory) {
        super(mob, targetType, speed, longMemory);
    }
}
