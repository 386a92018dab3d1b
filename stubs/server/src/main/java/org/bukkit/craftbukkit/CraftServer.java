package org.bukkit.craftbukkit;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityItem;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.World;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Stand-in for CraftBukkit: a whole server, run as the one version its subclass's package names. It
 * holds the world, players, plugins, tasks and commands, ticks them, and takes console lines.
 */
public class CraftServer implements Server {
    private final String version = getClass().getPackage().getName().substring("org.bukkit.craftbukkit.".length());
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    /**
     * Operators live only in memory, where the real server keeps them in ops.json across restarts.
     */
    private final Set<String> ops = new HashSet<>();
    private File folder;
    private CraftWorld world;
    private boolean running = true;

    /** Makes the server of version (such as v1_10_R1) with its world "world", data under folder. */
    public static CraftServer start(String version, File folder) throws ReflectiveOperationException {
        CraftServer server = (CraftServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getConstructor().newInstance();
        server.folder = folder;
        server.world = (CraftWorld) server.make("org.bukkit.craftbukkit.%s.CraftWorld", server.make("net.minecraft.server.%s.World", "world"));
        // Each start replaces the static server, where Bukkit refuses a second setServer with
        // UnsupportedOperationException.
        Bukkit.setServer(server);
        System.out.println("Stand-in server " + version + " started");
        return server;
    }

    /** This version's class named by pattern, made with its constructor that takes args. */
    private Object make(String pattern, Object... args) {
        try {
            for (Constructor<?> constructor : Class.forName(String.format(pattern, version)).getConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    return constructor.newInstance(args);
                }
            }
            throw new NoSuchMethodException(pattern);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads and enables the plugin jars (or class folders); their data goes to plugins/NAME. */
    public void loadPlugins(List<File> files) throws IOException {
        pluginManager.loadPlugins(new File(folder, "plugins"), files);
    }

    public CraftWorld getWorld() {
        return world;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Collection<CraftPlayer> getOnlinePlayers() {
        // This returns a fresh copy on each call, where CraftBukkit returns an unmodifiable live
        // view of its players.
        return new ArrayList<>(players.values());
    }

    public CraftPlayer getPlayer(String name) {
        // The lookup is exact and case-sensitive; Bukkit's getPlayer ignores case and also matches
        // a name prefix.
        return players.get(name);
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public List<BukkitRunnable> getTasks() {
        return new ArrayList<>(tasks);
    }

    public boolean isRunning() {
        return running;
    }

    /** One tick: the tasks that are due run, then the world and its entities tick. */
    public void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.tick()) {
                tasks.remove(task);
            }
        }
        world.getHandle().tick();
    }

    public CraftPlayer join(String name) {
        EntityLiving human = (EntityLiving) make("net.minecraft.server.%s.EntityHuman", world.getHandle());
        CraftPlayer player = (CraftPlayer) make("org.bukkit.craftbukkit.%s.entity.CraftPlayer", this, human, name);
        human.setLocation(0.5, World.GROUND, 0.5, 0, 0);
        world.getHandle().addEntity(human, CreatureSpawnEvent.SpawnReason.NATURAL);
        players.put(name, player);
        System.out.println(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** The quit event runs while the player still counts as online. */
    public void quit(String name) {
        CraftPlayer player = player(name);
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(name);
        player.remove();
        System.out.println(name + " left the game");
    }

    private Entity nearest(CraftPlayer player, boolean living) {
        Entity nearest = null;
        for (Entity entity : world.getHandle().getEntities()) {
            if (entity != player.getHandle() && !entity.dead && (!living || entity instanceof EntityLiving)
                    && (nearest == null || entity.distanceSquared(player.getHandle()) < nearest.distanceSquared(player.getHandle()))) {
                nearest = entity;
            }
        }
        if (nearest == null) {
            throw new IllegalStateException("nothing is near " + player.getName());
        }
        return nearest;
    }

    /** A player's hit on the nearest living entity: one damage through its damageEntity. */
    public void hit(String name) {
        CraftPlayer player = player(name);
        EntityLiving target = (EntityLiving) nearest(player, true);
        System.out.println(name + " hits " + target.kind.name);
        target.hurt(player.getHandle(), 1);
    }

    /** A player's right-click on the nearest entity; true when neither interact event was cancelled. */
    public boolean click(String name) {
        CraftPlayer player = player(name);
        Entity target = nearest(player, false);
        PlayerInteractEntityEvent at = new PlayerInteractAtEntityEvent(player, target.getBukkitEntity());
        pluginManager.callEvent(at);
        PlayerInteractEntityEvent click = new PlayerInteractEntityEvent(player, target.getBukkitEntity());
        pluginManager.callEvent(click);
        boolean through = !at.isCancelled() && !click.isCancelled();
        System.out.println(name + " clicks " + target.kind.name + ": " + (through ? "went through" : "cancelled"));
        return through;
    }

    public void stop() {
        running = false;
        pluginManager.disablePlugins();
        System.out.println("Server stopped");
    }

    private static String describe(Entity entity) {
        StringBuilder line = new StringBuilder(entity.kind.name).append(" '");
        line.append(entity.getBukkitEntity() instanceof CraftPlayer ? ((CraftPlayer) entity.getBukkitEntity()).getName() : entity.getCustomName()).append("'");
        if (entity instanceof EntityLiving) {
            line.append(' ').append(((EntityLiving) entity).getHealth()).append('/').append(((EntityLiving) entity).getMaxHealth());
        }
        line.append(" at ").append(entity.getBukkitEntity().getLocation()).append(" visible=").append(!entity.isInvisible());
        if (entity instanceof EntityLiving && !((EntityLiving) entity).equipment.isEmpty()) {
            line.append(' ').append(((EntityLiving) entity).equipment);
        }
        if (entity instanceof EntityItem) {
            line.append(' ').append(((EntityItem) entity).item);
        }
        return line.toString();
    }

    /**
     * One console line: join NAME, op NAME, quit NAME, cmd NAME COMMAND..., hit NAME, click NAME,
     * time set N, entities, stop.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join":
                    join(words[1]);
                    break;
                case "op":
                    ops.add(words[1]);
                    System.out.println("Made " + words[1] + " a server operator");
                    break;
                case "quit":
                    quit(words[1]);
                    break;
                case "cmd":
                    if (!commandMap.dispatch(player(words[1]), line.trim().split("\\s+", 3)[2])) {
                        player(words[1]).sendMessage("Unknown command. Type \"/help\" for help.");
                    }
                    break;
                case "hit":
                    hit(words[1]);
                    break;
                case "click":
                    click(words[1]);
                    break;
                case "time":
                    world.getHandle().setTime(Long.parseLong(words[2]));
                    System.out.println("Set the time to " + words[2]);
                    break;
                case "entities":
                    for (Entity entity : world.getHandle().getEntities()) {
                        if (!entity.dead) {
                            System.out.println(describe(entity));
                        }
                    }
                    break;
                case "stop":
                    stop();
                    break;
                default:
                    System.out.println("Unknown console command: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("Could not run '" + line + "': " + e.getMessage());
        }
    }
}
