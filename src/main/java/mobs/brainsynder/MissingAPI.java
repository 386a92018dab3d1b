package mobs.brainsynder;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Started by Core.onEnable when SimpleAPI is missing; each run repeats the missing-dependency
 * warning.
 */
public class MissingAPI extends BukkitRunnable {
    private Core core;

    public MissingAPI(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        System.out.println(core.getName() + " >> Missing dependency (SimpleAPI) Must have the plugin in order to work the plugin");
    }
}
