package simple.brainsynder;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the helper library: its plug-in main class; the library's classes do their work when called. */
public class SimpleAPI extends JavaPlugin {
}
