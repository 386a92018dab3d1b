package net.minecraft.server;

/** Stand-in for the server internals: makes the nearest living T within the mob's follow range its target. */
public class PathfinderGoalNearestAttackableTarget<T extends EntityLiving> extends PathfinderGoal {
    private final EntityLiving mob;
    private final Class<T> targetType;

    /**
     * checkSight is ignored in this stub; in the server the flag makes the goal pass over targets
     * the mob cannot see.
     */
    public PathfinderGoalNearestAttackableTarget(EntityLiving mob, Class<T> targetType, boolean checkSight) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public boolean act() {
        double range = mob.getAttributeInstance(IAttribute.FOLLOW_RANGE).getValue();
        EntityLiving nearest = null;
        for (Entity entity : mob.getLevel().getEntities()) {
            if (targetType.isInstance(entity) && ((EntityLiving) entity).isAlive() && entity.distanceSquared(mob) <= range * range
                    && (nearest == null || entity.distanceSquared(mob) < nearest.distanceSquared(mob))) {
                nearest = (EntityLiving) entity;
            }
        }
        mob.setGoalTarget(nearest);
        return nearest != null;
    }
}
