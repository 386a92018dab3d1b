package simple.brainsynder.utils;

import org.bukkit.plugin.Plugin;

/** Stand-in for the helper library: notes a plugin's registration in the log; it contacts no one. */
public final class SpigotPluginHandler {
    private SpigotPluginHandler() {
    }

    public static void registerPlugin(Plugin plugin, String author, String version, String name, int resourceId) {
        System.out.println("[SimpleAPI] Registered " + name + " v" + version + " by " + author + " (" + plugin.getName() + ", resource " + resourceId + ")");
    }
}
