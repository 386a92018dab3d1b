package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: an online player. */
public interface Player extends LivingEntity, CommandSender {
    boolean isOnline();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean isFlying();

    void setFlying(boolean flying);
}
