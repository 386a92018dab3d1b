package net.minecraft.server;

/** Stand-in for the server internals: walks to the mob's target and hits it once a second when close. */
public class PathfinderGoalMeleeAttack extends PathfinderGoal {
    private final EntityLiving mob;
    private final Class<?> targetType;
    private final double speed;
    private int cooldown;

    /** targetType null: any target. */
    public PathfinderGoalMeleeAttack(EntityLiving mob, Class<?> targetType, double speed, boolean longMemory) {
        this.mob = mob;
        this.targetType = targetType;
        this.speed = speed;
    }

    @Override
    public boolean act() {
        EntityLiving target = mob.getGoalTarget();
        if (target == null || !target.isAlive() || (targetType != null && !targetType.isInstance(target))) {
            return false;
        }
        if (cooldown > 0) {
            cooldown--;
        }
        if (mob.distanceSquared(target) > 4) {
            mob.walkTowards(target.locX, target.locZ, speed);
        } else if (cooldown == 0) {
            target.hurt(mob, (float) mob.getAttributeInstance(IAttribute.ATTACK_DAMAGE).getValue());
            cooldown = 20;
        }
        return true;
    }
}
