package net.minecraft.server;

/** Stand-in for the server internals: an AI goal. Goals that only look around or float do nothing here. */
public class PathfinderGoal {
    /** One tick of the goal; true when it acted, which keeps the lower-priority goals idle this tick. */
    public boolean act() {
        return false;
    }
}
