package net.minecraft.server.v1_9_R2;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: the nearest-target goal. */
public class PathfinderGoalNearestAttackableTarget<T extends EntityLiving> extends net.minecraft.server.PathfinderGoalNearestAttackableTarget<T> {
    public PathfinderGoalNearestAttackableTarget(EntityLiving mob, Class<T> targetType, boolean checkSight) {
        super(mob, targetType, checkSight);
    }
}
