package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: loads plugin jars (or class folders) by their plugin.yml, enables them
 * in depend/softdepend order, and registers and calls event handlers.
 */
public class SimplePluginManager implements PluginManager {
    private final Server server;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    /**
     * Loads every plugin in files with one class loader that looks in the plugins before the server,
     * so each server start has fresh plugin classes, and enables them; data folders go under pluginsFolder.
     */
    public void loadPlugins(File pluginsFolder, List<File> files) throws IOException {
        List<URL> urls = new ArrayList<>();
        Map<String, FileConfiguration> descriptions = new LinkedHashMap<>();
        for (File file : files) {
            URL url = file.toURI().toURL();
            urls.add(url);
            try (URLClassLoader single = new URLClassLoader(new URL[]{url}, null);
                 InputStream in = single.getResourceAsStream("plugin.yml")) {
                if (in == null) {
                    System.out.println("Could not load " + file + ": no plugin.yml");
                    continue;
                }
                FileConfiguration description = FileConfiguration.load(in);
                descriptions.put(description.getString("name"), description);
            }
        }
        // Bukkit gives each plugin its own class loader; all plugins here share this child-first
        // one, where a class found in two jars comes from the first listed.
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        while (!descriptions.isEmpty()) {
            String name = next(descriptions);
            FileConfiguration description = descriptions.remove(name);
            List<String> missing = new ArrayList<>(description.getStringList("depend"));
            missing.removeAll(plugins.keySet());
            if (!missing.isEmpty()) {
                System.out.println("Could not load " + name + ": unknown dependency " + missing);
                continue;
            }
            try {
                JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
                plugin.init(server, name, new File(pluginsFolder, name));
                plugins.put(name, plugin);
                System.out.println("[" + name + "] Enabling " + name + " v" + description.getString("version"));
                // Bukkit enables plugins in a later step once all are loaded; this stub enables
                // each right after making it.
                plugin.setEnabled(true);
            } catch (ReflectiveOperationException | LinkageError e) {
                System.out.println("Could not load " + name);
                e.printStackTrace(System.out);
            }
        }
    }

    /** The first waiting plugin none of whose dependencies still waits. */
    private static String next(Map<String, FileConfiguration> waiting) {
        for (Map.Entry<String, FileConfiguration> entry : waiting.entrySet()) {
            List<String> needs = new ArrayList<>(entry.getValue().getStringList("depend"));
            needs.addAll(entry.getValue().getStringList("softdepend"));
            if (Collections.disjoint(needs, waiting.keySet())) {
                return entry.getKey();
            }
        }
        return waiting.keySet().iterator().next();
    }

    public void disablePlugins() {
        List<JavaPlugin> list = new ArrayList<>(plugins.values());
        Collections.reverse(list);
        for (JavaPlugin plugin : list) {
            if (plugin.isEnabled()) {
                System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
                plugin.setEnabled(false);
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Unlike Bukkit, this registers for a plugin that is not enabled, scans only public
        // methods, and skips a method with the wrong parameter count silently instead of logging
        // it.
        for (Method method : listener.getClass().getMethods()) {
            if (method.getAnnotation(EventHandler.class) == null || method.getParameterCount() != 1) {
                continue;
            }
            handlerList(method.getParameterTypes()[0]).register(plugin, listener, method);
        }
    }

    /** The list named by the nearest getHandlerList() up the event's class tree. */
    private static HandlerList handlerList(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("getHandlerList");
                method.setAccessible(true);
                return (HandlerList) method.invoke(null);
            } catch (NoSuchMethodException e) {
                // look further up
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
        // Bukkit throws IllegalPluginAccessException here; this stub throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("No static getHandlerList() for " + type.getName());
    }

    @Override
    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }
}
