/*
 * Handles the "/mobs" command for players by branching on the first argument to summon, clear,
 * reload or list, and shows the help text when there is no argument or an unknown one. Each
 * subcommand checks its own permission node first and answers with the configured no-permission
 * text when it fails. Summoning goes through Core.spawnMob, so the disallowed-world check, the
 * cancellable MobSpawnEvent and tracking in Core.mobEntities all apply. Clearing walks that same
 * tracked list. Message texts, with their %mob% and %amount% placeholders, come from the DataList
 * held by Core.
 */
package mobs.brainsynder;

import java.util.ArrayList;
import java.util.List;

import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.utils.MobEntity;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import simple.brainsynder.commands.BaseCommand;
import simple.brainsynder.nms.ITellraw;
import simple.brainsynder.utils.Reflection;

public class MobCommand extends BaseCommand {

    /**
     * The label "mobs" is what Core's registerCommand call in onEnable puts on the server.
     */
    public MobCommand() {
        super("mobs");
    }
    /**
     * Shown for a bare "/mobs" and for any first argument that matches no subcommand.
     */
    private void help(CommandSender sender) {
        sender.sendMessage("§7SimpleMobs Help §a------------");
        sender.sendMessage("§7/mobs summon <mob> §2-- §aSummons the selected mob");
        sender.sendMessage("§7/mobs summon <mob> (amount) §2-- §aSummons the selected mob for the set amount");
        sender.sendMessage("§7/mobs list §2-- §aLists all the mobs registered");
        sender.sendMessage("§7/mobs clear §2-- §aRemoves all the mobs on the server");
        sender.sendMessage("§7/mobs clear (radius) §2-- §aRemoves all the mobs in the selected radius of the player");
        sender.sendMessage("§7/mobs reload §2-- §aReloads all the config files");
        sender.sendMessage("§a----------------------------");
    }

    @Override
    public void playerSendCommandEvent(Player player, String[] args) {
        if (args.length == 0) {
            help(player);
            return;
        }
        if (args[0].equalsIgnoreCase("summon")) {
            if (! (player.hasPermission("SimpleMobs.mobs.summon"))) {
                player.sendMessage(Core.getInstance().getDataList().no_permission);
                return;
            }
            // With only "summon" given, nothing spawns and only the usage line is sent.
            if (args.length == 1) {
                player.sendMessage("§aUsage: /mobs summon <mob> (amount)");
            }else if (args.length == 2) {
                // The lookup ignores case, so "vampire" finds a mob registered as "Vampire". A mob
                // switched off in the config was never registered, so its name gives null just
                // like an unknown one.
                IMob mob = MobManager.getMobByName(args[1]);
                if (mob == null) {
                    player.sendMessage("§aUsage: /mobs summon <mob> (amount)");
                    return;
                }
                Core.getInstance().spawnMob(player.getLocation(), mob);
                player.sendMessage(Core.getInstance().getDataList().mob_spawned.replace("%mob%", mob.getName()));
            }else {
                IMob mob = MobManager.getMobByName(args[1]);
                if (mob == null) {
                    player.sendMessage("§aUsage: /mobs summon <mob> (amount)");
                    return;
                }
                // If the amount does not parse, count stays at 1. The loop runs while i < count,
                // so a fractional amount rounds up: 2.5 spawns at i = 0, 1 and 2, which makes
                // three mobs.
                double count = 1;
                try {
                    count = Double.parseDouble(args[2]);
                } catch (NumberFormatException ignored) {}
                for (int i = 0; i < count; i++) {
                    Core.getInstance().spawnMob(player.getLocation(), mob);
                }
                // count is a double, so the suffix reads "x3.0" rather than "x3".
                player.sendMessage(Core.getInstance().getDataList().mob_spawned.replace("%mob%", mob.getName())+" x"+count);
            }
        }else if (args[0].equalsIgnoreCase("clear")) {
            if (! (player.hasPermission("SimpleMobs.mobs.clear"))) {
                player.sendMessage(Core.getInstance().getDataList().no_permission);
                return;
            }
            // Without a radius, every tracked live mob in every world is removed.
            if (args.length == 1) {
                int amount = 0;
                if ((Core.getInstance().mobEntities != null) && (! Core.getInstance().mobEntities.isEmpty())) {
                    for (MobEntity mobEntity : Core.getInstance().mobEntities) {
                        if (mobEntity.getEntity() == null) {
                            continue;
                        }
                        if (mobEntity.getEntity().isDead()) {
                            continue;
                        }
                        if (! mobEntity.getEntity().isValid()) {
                            continue;
                        }
                        // Removed entities stay in mobEntities. The null, dead and invalid checks
                        // skip them on later passes until Core.spawnMob prunes invalid entries.
                        mobEntity.getEntity().remove();
                        // amount counts only entities removed in this pass, so it can be lower
                        // than the size of the list.
                        amount++;
                    }
                }
                player.sendMessage(Core.getInstance().getDataList().mobs_cleared.replace("%amount%", amount+""));
            }else {
                double radius;
                try {
                    radius = Double.parseDouble(args[1]);
                } catch (NumberFormatException e) {
                    player.sendMessage("§cYou must input a number, or leave it blank for all ghosts");
                    player.sendMessage("§aUsage: /mobs clear (radius)");
                    return;
                }
                int amount = 0;
                if ((Core.getInstance().mobEntities != null) && (! Core.getInstance().mobEntities.isEmpty())) {
                    for (MobEntity mobEntity : Core.getInstance().mobEntities) {
                        if (mobEntity.getEntity() == null) {
                            continue;
                        }
                        if (mobEntity.getEntity().isDead()) {
                            continue;
                        }
                        if (! mobEntity.getEntity().isValid()) {
                            continue;
                        }
                        // World names are compared before measuring because Bukkit's
                        // Location.distance throws when the two locations are in different worlds.
                        if (! mobEntity.getEntity().getWorld().getName().equals(player.getWorld().getName())) continue;

                        if (mobEntity.getEntity().getLocation().distance(player.getLocation()) <= radius) {
                            mobEntity.getEntity().remove();
                            amount++;
                        }
                    }
                }
                player.sendMessage(Core.getInstance().getDataList().mobs_cleared.replace("%amount%", amount+""));
            }
        }else if (args[0].equalsIgnoreCase("reload")) {
            if (! (player.hasPermission("SimpleMobs.mobs.reload"))) {
                player.sendMessage(Core.getInstance().getDataList().no_permission);
                return;
            }
            // Core passes true to init at enable. A reload passes false and re-reads the config
            // files in place.
            Core.getInstance().getDataList().init(false);
            player.sendMessage(Core.getInstance().getDataList().files_reloaded);
        }else if (args[0].equalsIgnoreCase("list")) {
            if (! (player.hasPermission("SimpleMobs.mobs.list"))) {
                player.sendMessage(Core.getInstance().getDataList().no_permission);
                return;
            }
            player.sendMessage("§aHover over the name for information");
            // getRegistered hands back a copy, so this loop walks a snapshot of the registry.
            for (IMob mob : MobManager.getRegistered()) {
                ITellraw raw = Reflection.getTellraw("§a- §7"+mob.getName());
                String drop = null;
                if (mob.getDrops() != null) {
                    List <String> drops = new ArrayList<>();
                    for (IDrop item : mob.getDrops()) {
                        drops.add(item.getItem().getType().toString());
                    }
                    // List.toString gives "[A, B]", and stripping the brackets leaves "A, B". If
                    // getDrops is null, drop stays null and the tooltip line reads "null".
                    drop = drops.toString().replace("[", "").replace("]", "");
                }
                raw.tooltip(new String[]{"§aMax Health: §7"+mob.getHealth(), "§aDamage: §7"+mob.getDamage(), "§aSpeed: §7"+mob.getSpeed(), "§aFollow Range: §7"+mob.getRange(), "§aDeath Drop(s): §7"+drop});
                raw.send(player);
            }
        }else {
            help(player);
        }
    }
}
