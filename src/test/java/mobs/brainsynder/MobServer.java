/*
 * Builds a server for one version in a new temporary folder and can write the plugin's config
 * first. It joins any players meant to be online before plugins load, then loads the plugin from
 * target/classes, optionally with the library. Tests drive it with console lines and ticks. They
 * read results from the packets each player received, from the world's entities, and by reflection
 * into plugin classes through the plugin's class loader. close stops the server if it is still
 * running.
 */
package mobs.brainsynder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.Packet;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

import simple.brainsynder.utils.SpigotPluginHandler;

/**
 * Test helper: the stand-in server of one version with the plugin loaded from the build's classes,
 * as the server loads any plugin (its own class loader, so the plugin's classes are reached by name).
 */
final class MobServer implements AutoCloseable {
    /**
     * These five version names are the ones the looping tests run over.
     */
    static final String[] VERSIONS = {"v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1"};
    /** Keeps timed spawning's listener on but makes its roll never pass. */
    static final String NO_TIMED_SPAWNS = "Numbers:\n  Timed-Spawning-Percent: -1\n";

    final Path dir;
    final CraftServer server;
    final Plugin plugin;

    MobServer(String version, boolean library, String config, String... onlineBefore) throws Exception {
        // Each server gets its own folder, so a config written by one test never reaches another.
        dir = Files.createTempDirectory("mobs");
        // A null config leaves the file absent, so the plugin's own defaults are used.
        if (config != null) {
            // The file is written before the server starts, so the plugin finds it when enabled.
            write(config);
        }
        server = CraftServer.start(version, dir.toFile());
        // Players joined here are already online when the plugin enables.
        for (String name : onlineBefore) {
            server.join(name);
        }
        List<File> plugins = new ArrayList<>();
        plugins.add(new File("target/classes"));
        if (library) {
            // The library is found as the jar or folder that holds SpigotPluginHandler. Leaving it
            // out starts the plugin without it.
            plugins.add(new File(SpigotPluginHandler.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        }
        server.loadPlugins(plugins);
        plugin = server.getPluginManager().getPlugin("SimpleMobs");
    }

    static MobServer start(String version) throws Exception {
        return new MobServer(version, true, NO_TIMED_SPAWNS);
    }

    void write(String config) throws IOException {
        Path file = dir.resolve("plugins/SimpleMobs/config.yml");
        Files.createDirectories(file.getParent());
        Files.write(file, config.getBytes(StandardCharsets.UTF_8));
    }

    String config() throws IOException {
        return new String(Files.readAllBytes(dir.resolve("plugins/SimpleMobs/config.yml")), StandardCharsets.UTF_8);
    }

    CraftPlayer op(String name) {
        // The player is made an operator by name first, then joined, and the joined player is
        // returned.
        server.run("op " + name);
        return server.join(name);
    }

    void run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    List<String> chat(String name) {
        // The text is the first data element of each Chat packet, colour codes included.
        return packets(name, "Chat").stream().map(packet -> (String) packet.getData()[0]).collect(Collectors.toList());
    }

    List<Packet> packets(String name, String type) {
        // Packets accumulate from the time the player joined, so every result here is a running
        // total.
        return server.getPlayer(name).getHandle().playerConnection.getReceived().stream()
                .filter(packet -> packet.getType().equals(type)).collect(Collectors.toList());
    }

    /** Sounds or particles named what, in the packets the player got. */
    long count(String name, String type, Object what) {
        // Both sides are compared as strings, so an enum or a string name both match.
        return packets(name, type).stream().filter(packet -> packet.getData()[0].toString().equals(what.toString())).count();
    }

    /** The living entities of a kind (PigZombie, Villager, ArmorStand) in the world. */
    List<EntityLiving> living(String kind) {
        List<EntityLiving> found = new ArrayList<>();
        for (Entity entity : server.getWorld().getHandle().getEntities()) {
            // Dead entities are skipped even while they are still in the world list.
            if (entity.kind.name.equals(kind) && !entity.dead) {
                found.add((EntityLiving) entity);
            }
        }
        return found;
    }

    /** The carrier with this custom name. */
    EntityLiving mob(String name) {
        for (Entity entity : server.getWorld().getHandle().getEntities()) {
            // The first live entity with that name is returned, and an AssertionError is thrown if
            // none is found.
            if (entity.getCustomName().equals(name) && !entity.dead) {
                return (EntityLiving) entity;
            }
        }
        throw new AssertionError("no " + name);
    }

    List<String> items() {
        // Gives the material name of each dropped item stack in the world.
        return server.getWorld().getHandle().getEntities().stream().filter(entity -> entity.kind.name.equals("Item"))
                .map(entity -> ((org.bukkit.entity.Item) entity.getBukkitEntity()).getItemStack().getType().name()).collect(Collectors.toList());
    }

    /** A static method of a plugin class, by name. */
    Object call(String className, String method, Object... args) throws Exception {
        // The plugin's classes live in its own class loader, so they are loaded there. The name is
        // relative to mobs.brainsynder, which is how events.MobEvent works.
        Class<?> type = plugin.getClass().getClassLoader().loadClass("mobs.brainsynder." + className);
        for (Method candidate : type.getMethods()) {
            // The first method with a matching name and number of arguments is used. It is invoked
            // with no receiver, so only static methods work.
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                return candidate.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** A field of target, declared in its class or above. */
    static Object field(Object target, String name) throws Exception {
        // Walks up from the object's class. The lookup error is rethrown once the top class, which
        // has no superclass, lacks the field too.
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** Has a listener cancel every mob event from now on. */
    void cancelMobEvents() throws Exception {
        HandlerList list = (HandlerList) call("events.MobEvent", "getHandlerList");
        // Canceller.on is registered straight on MobEvent's HandlerList for the plugin.
        list.register(plugin, new Canceller(), Canceller.class.getMethod("on", Event.class));
    }

    @Override
    public void close() {
        // Some tests stop the server themselves through a stop line, so it is only stopped here if
        // it is still running.
        if (server.isRunning()) {
            server.stop();
        }
    }

    /** Cancels whatever cancellable event it is handed. */
    public static final class Canceller implements Listener {
        /**
         * The event is cast without a check. Here it is only registered for MobEvent.
         */
        @org.bukkit.event.EventHandler
        public void on(Event event) {
            ((org.bukkit.event.Cancellable) event).setCancelled(true);
        }
    }
}
