package net.minecraft.server.v1_9_R1;

/** Stand-in for the v1_9_R1 (1.9) server internals: the nearest-target goal. */
public class PathfinderGoalNearestAttackableTarget<T extends EntityLiving> extends net.minecraft.server.PathfinderGoalNearestAttackableTarget<T> {
    public PathfinderGoalNearestAttackableTarget(EntityLiving mob, Class<T> targetType, boolean checkSight) {
        super(mob, targetType, checkSight);
    }
}
