package net.minecraft.server.v1_9_R1;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the v1_9_R1 (1.9) server internals: a goal selector, its goals kept in the Sets b (all) and c (running). */
public class PathfinderGoalSelector extends net.minecraft.server.PathfinderGoalSelector {
    private final Set<Object> b = new LinkedHashSet<>();
    private final Set<Object> c = new LinkedHashSet<>();

    @Override
    protected Collection<Object> goals() {
        return b;
    }

    @Override
    protected Collection<Object> running() {
        return c;
    }
}
