package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API: the handlers of one event class and of its subclasses that declare
 * no list of their own.
 */
public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();

    private final List<Handler> handlers = new ArrayList<>();

    public HandlerList() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /**
     * Bukkit's register takes a RegisteredListener; this stub builds the handler from the listener
     * method itself.
     */
    public void register(Plugin plugin, Listener listener, Method method) {
        handlers.add(new Handler(plugin, listener, method));
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    public static void unregisterAll(Plugin plugin) {
        synchronized (ALL) {
            for (HandlerList list : ALL) {
                list.handlers.removeIf(handler -> handler.plugin == plugin);
            }
        }
    }

    /** Runs each handler whose parameter type fits the event, by priority; one that throws is logged. */
    public void call(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                // Bukkit logs a handler's exception through the server logger at SEVERE level;
                // this stub prints it to standard output.
                System.out.println("[" + handler.plugin.getName() + "] Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName());
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Handler {
        private final Plugin plugin;
        private final Listener listener;
        private final Method method;
        private final EventHandler annotation;

        private Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.annotation = method.getAnnotation(EventHandler.class);
        }
    }
}
