package simple.brainsynder.utils;

import java.lang.reflect.Field;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

import simple.brainsynder.nms.ITellraw;

/** Stand-in for the helper library: the server version, internal classes and fields, and JSON chat. */
public final class Reflection {
    private Reflection() {
    }

    /** The version the server runs, such as v1_10_R1: the last part of its class's package. */
    public static String getVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static Class<?> getNmsClass(String name) throws ClassNotFoundException {
        return Class.forName("net.minecraft.server." + getVersion() + "." + name);
    }

    /** The value of a field declared in owner, private or not, on instance. */
    public static Object getPrivateField(String name, Class<?> owner, Object instance) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + name + " in " + owner.getName(), e);
        }
    }

    /** A chat line from text with colour codes, to which a hover tooltip can be added. */
    public static ITellraw getTellraw(String text) {
        TextComponent message = new TextComponent(TextComponent.fromLegacyText(text));
        return new ITellraw() {
            @Override
            public void tooltip(String... lines) {
                BaseComponent[] hover = TextComponent.fromLegacyText(String.join("\n", lines));
                message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(hover)));
            }

            @Override
            public void send(Player player) {
                sendPacket(player, new Packet("Chat", ComponentSerializer.toString(message)));
            }
        };
    }

    public static void sendPacket(Player player, Packet packet) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }
}
