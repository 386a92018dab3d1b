package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

/** Stand-in for the Bukkit API: any entity in a world. */
public interface Entity {
    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    boolean isDead();

    boolean isValid();

    void remove();

    void setMetadata(String key, MetadataValue value);

    List<MetadataValue> getMetadata(String key);

    boolean hasMetadata(String key);
}
