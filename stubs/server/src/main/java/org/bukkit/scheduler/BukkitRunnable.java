package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API: a task that the server's tick loop runs. */
public abstract class BukkitRunnable implements Runnable {
    private Plugin plugin;
    private long wait;
    private long period;
    private boolean cancelled;

    /** Runs the task after delay ticks (at least one), then every period ticks. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        // Scheduling twice is not refused here; Bukkit throws.
        this.plugin = plugin;
        this.wait = Math.max(1, delay);
        this.period = Math.max(1, period);
        ((CraftServer) Bukkit.getServer()).schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    /** One tick of the server: runs the task when due; false once it is cancelled or its plugin disabled. */
    public boolean tick() {
        if (cancelled || !plugin.isEnabled()) {
            return false;
        }
        if (--wait == 0) {
            wait = period;
            try {
                run();
            } catch (RuntimeException e) {
                System.out.println("[" + plugin.getName() + "] Task " + getClass().getName() + " threw an exception");
                e.printStackTrace(System.out);
            }
        }
        return !cancelled;
    }
}
