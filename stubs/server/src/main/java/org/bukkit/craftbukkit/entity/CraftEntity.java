package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

/** Stand-in for CraftBukkit: the Bukkit side of an internal entity, with its metadata. */
public class CraftEntity implements org.bukkit.entity.Entity {
    protected final Entity handle;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    public CraftEntity(Entity handle) {
        this.handle = handle;
    }

    public Entity getHandle() {
        return handle;
    }

    @Override
    public UUID getUniqueId() {
        return handle.getUniqueID();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
    }

    @Override
    public World getWorld() {
        return handle.getLevel().getWorld();
    }

    @Override
    public boolean isDead() {
        return handle.dead;
    }

    @Override
    public boolean isValid() {
        return !handle.dead && handle.isInWorld();
    }

    @Override
    public void remove() {
        handle.die();
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        // This replaces all values under the key. Bukkit keeps one value per owning plugin, so two
        // plugins' values would both be returned there but only the last one here.
        metadata.put(key, new ArrayList<>(Collections.singletonList(value)));
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, Collections.emptyList()));
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
