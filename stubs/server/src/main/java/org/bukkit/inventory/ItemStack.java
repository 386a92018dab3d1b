package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/** Stand-in for the Bukkit API: a stack of items, with its meta (display name, skull owner, texture, colour) as named values. */
public class ItemStack {
    private final Material type;
    private final Map<String, Object> meta = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack other) {
        this(other.type);
        meta.putAll(other.meta);
    }

    public Material getType() {
        return type;
    }

    /**
     * A live map, so edits apply at once; Bukkit's getItemMeta gives a copy.
     */
    public Map<String, Object> getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return meta.isEmpty() ? type.name() : type + "" + meta;
    }
}
