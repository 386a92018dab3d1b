package net.minecraft.server;

/** Stand-in for the server internals: now and then the mob walks to a spot a few blocks away. */
public class PathfinderGoalRandomStroll extends PathfinderGoal {
    private final EntityLiving mob;
    private final double speed;
    private double[] spot;

    public PathfinderGoalRandomStroll(EntityLiving mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean act() {
        if (spot == null && mob.random.nextInt(120) == 0) {
            spot = new double[]{mob.locX + mob.random.nextInt(11) - 5, mob.locZ + mob.random.nextInt(11) - 5};
        }
        if (spot != null && !mob.walkTowards(spot[0], spot[1], speed)) {
            spot = null;
        }
        return spot != null;
    }
}
