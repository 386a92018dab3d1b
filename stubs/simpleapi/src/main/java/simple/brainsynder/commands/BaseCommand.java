package simple.brainsynder.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Stand-in for the helper library: a command registered into the server's command map, for players. */
public class BaseCommand extends Command {
    public BaseCommand(String name) {
        super(name);
    }

    public void registerCommand(Plugin plugin) {
        ((CraftServer) Bukkit.getServer()).getCommandMap().register(plugin.getName(), this);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (sender instanceof Player) {
            playerSendCommandEvent((Player) sender, args);
        } else {
            sender.sendMessage("Only players can use /" + getName());
        }
        return true;
    }

    /** What the command does for a player; args are the words after the command name. */
    public void playerSendCommandEvent(Player player, String[] args) {
    }
}
