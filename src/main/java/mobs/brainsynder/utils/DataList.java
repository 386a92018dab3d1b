/*
 * Holds the plugin's message texts and timed-spawning settings, loaded from the main config. init
 * fills in missing defaults through loadDef, then copies values into the public fields and turns &
 * colour codes into chat colours in each message. Number, list and boolean fields keep their
 * current values whenever the config entry has the wrong type.
 */
package mobs.brainsynder.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobs.brainsynder.Core;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class DataList {
    public String no_permission;
    public String mobs_cleared;
    public String files_reloaded;
    public String mob_spawned;
    public List<String> disallowed_worlds = new ArrayList<>();
    /**
     * The values 0, 200, 15 and true match what loadDef writes, so an entry of the wrong type,
     * such as a quoted "20", ends with the same value a missing entry would; disallowed_worlds
     * instead starts empty.
     */
    public int min_spawn_percent = 0;
    public int max_spawn_percent = 200;
    public int spawn_percent = 15;
    public boolean timed_spawning = true;

    /**
     * On the first load, missing defaults are written to the file first. Later calls re-read the
     * file from disk, then write back any default that was removed from it.
     */
    public void init(boolean firstLoad) {
        if (!firstLoad) {
            Core.getInstance().reloadConfig();
        }
        // This must follow the reload, or the defaults would be checked against the old in-memory
        // config.
        loadDef();
        FileConfiguration config = Core.getInstance().getConfig();
        // The message keys are read with no type check, relying on loadDef having set each one.
        no_permission = ChatColor.translateAlternateColorCodes('&',config.getString("Messages.No-Permission"));
        mob_spawned = ChatColor.translateAlternateColorCodes('&',config.getString("Messages.Mobs-Spawned"));
        mobs_cleared = ChatColor.translateAlternateColorCodes('&',config.getString("Messages.Mobs-Cleared"));
        files_reloaded = ChatColor.translateAlternateColorCodes('&',config.getString("Messages.Files-Reloaded"));

        // An entry such as 15.5 is not an int, so the field keeps what it had: the initializer on
        // the first load or the last value read on a reload. Nothing checks that min is at most
        // max.
        if (config.isInt("Numbers.Min-Timed-Spawning-Percent")) min_spawn_percent = config.getInt("Numbers.Min-Timed-Spawning-Percent");
        if (config.isInt("Numbers.Max-Timed-Spawning-Percent")) max_spawn_percent = config.getInt("Numbers.Max-Timed-Spawning-Percent");
        if (config.isInt("Numbers.Timed-Spawning-Percent")) spawn_percent = config.getInt("Numbers.Timed-Spawning-Percent");

        if (config.isList("Lists.Disallowed-Worlds")) disallowed_worlds = config.getStringList("Lists.Disallowed-Worlds");

        if (config.isBoolean("Toggleable.Timed-Spawning")) timed_spawning = config.getBoolean("Toggleable.Timed-Spawning");
    }

    /**
     * Each missing key is set and saved on its own, so a new file is saved nine times; a key that
     * exists, even with the wrong type, is left alone.
     */
    private void loadDef() {
        FileConfiguration config = Core.getInstance().getConfig();
        if (null == config.get("Messages.No-Permission")) {config.set("Messages.No-Permission", "&cYou do not have permission to do this task."); Core.getInstance().saveConfig();}
        if (null == config.get("Messages.Mobs-Cleared")) {config.set("Messages.Mobs-Cleared", "&7%amount% &aMobs(s) have been cleared."); Core.getInstance().saveConfig();}
        if (null == config.get("Messages.Mobs-Spawned")) {config.set("Messages.Mobs-Spawned", "&aThe &7%mob% &ahas been spawned in."); Core.getInstance().saveConfig();}
        if (null == config.get("Messages.Files-Reloaded")) {config.set("Messages.Files-Reloaded", "&aAll text and data have been updated."); Core.getInstance().saveConfig();}

        if (null == config.get("Numbers.Min-Timed-Spawning-Percent")) {config.set("Numbers.Min-Timed-Spawning-Percent", 0); Core.getInstance().saveConfig();}
        if (null == config.get("Numbers.Max-Timed-Spawning-Percent")) { config.set("Numbers.Max-Timed-Spawning-Percent", 200); Core.getInstance().saveConfig();}
        if (null == config.get("Numbers.Timed-Spawning-Percent")) {config.set("Numbers.Timed-Spawning-Percent", 15); Core.getInstance().saveConfig();}

        if (null == config.get("Lists.Disallowed-Worlds")) {config.set("Lists.Disallowed-Worlds", Arrays.asList("world2", "World3")); Core.getInstance().saveConfig();}

        if (null == config.get("Toggleable.Timed-Spawning")) {config.set("Toggleable.Timed-Spawning", true); Core.getInstance().saveConfig();}
    }
}
