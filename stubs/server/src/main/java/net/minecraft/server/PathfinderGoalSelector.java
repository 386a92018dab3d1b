package net.minecraft.server;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server internals: a mob's goals by priority. Each version keeps them in its own
 * private fields b (all goals) and c (the goal running now).
 */
public abstract class PathfinderGoalSelector {
    protected abstract Collection<Object> goals();

    protected abstract Collection<Object> running();

    public void a(int priority, PathfinderGoal goal) {
        goals().add(new AbstractMap.SimpleImmutableEntry<>(priority, goal));
    }

    /** Runs the goals, lowest priority number first, until one acts. */
    @SuppressWarnings("unchecked")
    public void tick() {
        running().clear();
        List<Map.Entry<Integer, PathfinderGoal>> sorted = new ArrayList<>();
        for (Object goal : goals()) {
            sorted.add((Map.Entry<Integer, PathfinderGoal>) goal);
        }
        sorted.sort(Map.Entry.comparingByKey());
        // Here one goal acts per tick; the server runs several at once.
        for (Map.Entry<Integer, PathfinderGoal> goal : sorted) {
            if (goal.getValue().act()) {
                running().add(goal);
                return;
            }
        }
    }
}
