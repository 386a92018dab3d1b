package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: a right-click at a point on an entity, fired before PlayerInteractEntityEvent. */
public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {
    /**
     * No clicked position, unlike Bukkit's getClickedPosition.
     */
    public PlayerInteractAtEntityEvent(Player player, Entity clicked) {
        super(player, clicked);
    }
}
