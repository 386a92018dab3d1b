package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API: the base of a plugin's main class, with its data folder and config.yml. */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private FileConfiguration config;
    private boolean enabled;

    /** Called once by the plugin manager right after the main class is made. */
    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Runs onEnable or onDisable; an exception from either is logged, and a plugin that fails to
     * enable, or is disabled, loses its listeners (its tasks stop on the next tick).
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        try {
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        } catch (Throwable t) {
            System.out.println("[" + name + "] Error occurred while " + (enabled ? "enabling" : "disabling") + " " + name);
            t.printStackTrace(System.out);
            this.enabled = false;
        }
        if (!this.enabled) {
            HandlerList.unregisterAll(this);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            // Reads only the data folder's file; Bukkit also takes defaults from the jar's
            // config.yml.
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            System.out.println("[" + name + "] Cannot load config.yml: " + e);
            config = new FileConfiguration();
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            System.out.println("[" + name + "] Could not save config.yml: " + e);
        }
    }
}
