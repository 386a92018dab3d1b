package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: a goal selector, its goals kept in the Lists b (all) and c (running). */
public class PathfinderGoalSelector extends net.minecraft.server.PathfinderGoalSelector {
    private final List<Object> b = new ArrayList<>();
    private final List<Object> c = new ArrayList<>();

    @Override
    protected Collection<Object> goals() {
        return b;
    }

    @Override
    protected Collection<Object> running() {
        return c;
    }
}
