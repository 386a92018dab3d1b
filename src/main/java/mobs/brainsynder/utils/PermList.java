/*
 * Permission node strings for the summon, clear, list and reload commands.
 */
package mobs.brainsynder.utils;

public class PermList {
    public static final String mob_command = "SimpleMobs.mobs.summon";
    public static final String mob_clear = "SimpleMobs.mobs.clear";
    public static final String mob_list = "SimpleMobs.mobs.list";
    public static final String mob_reload = "SimpleMobs.mobs.reload";
}
