package simple.brainsynder.nms;

import org.bukkit.entity.Player;

/** Stand-in for the helper library: a JSON chat line with hover text. */
public interface ITellraw {
    void tooltip(String... lines);

    void send(Player player);
}
