package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Bukkit API: the server's commands by name, and the dispatch of a typed line. */
public class SimpleCommandMap {
    private final Map<String, Command> commands = new HashMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        // The name keeps its case here, though getCommand lowercases the lookup; Bukkit lowercases
        // it on register.
        commands.put(fallbackPrefix.toLowerCase() + ":" + command.getName(), command);
        return commands.putIfAbsent(command.getName(), command) == null;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs a line such as "mobs summon Vampire 2"; false when no such command is registered. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = getCommand(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
