package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityLiving;
import net.minecraft.server.Packet;
import net.minecraft.server.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;

/** Stand-in for CraftBukkit: a player; what they receive goes through their connection. */
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final CraftServer server;
    private final String name;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean flying;

    public CraftPlayer(CraftServer server, EntityLiving handle, String name) {
        super(handle);
        this.server = server;
        this.name = name;
        handle.playerConnection = new PlayerConnection(name);
        handle.setBukkitEntity(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return server.getPlayer(name) == this;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    /** Only operators have permissions. */
    @Override
    public boolean hasPermission(String permission) {
        // The permission name is ignored, so operators get every permission and others none.
        // Bukkit also grants permissions that default to true and those set through attachments.
        return server.isOp(name);
    }

    @Override
    public void sendMessage(String message) {
        getHandle().playerConnection.sendPacket(new Packet("Chat", message));
    }
}
