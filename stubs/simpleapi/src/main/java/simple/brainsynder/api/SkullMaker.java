package simple.brainsynder.api;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the helper library: builds a player head with an owner, a display name and a skin texture. */
public class SkullMaker {
    private final ItemStack item = new ItemStack(Material.SKULL_ITEM);

    public SkullMaker setSkullOwner(String owner) {
        item.getMeta().put("owner", owner);
        return this;
    }

    /** The display name; & colour codes become chat colours. */
    public SkullMaker setName(String name) {
        item.getMeta().put("name", ChatColor.translateAlternateColorCodes('&', name));
        return this;
    }

    /** The skin texture value, kept as given. */
    public SkullMaker setOwner(String texture) {
        item.getMeta().put("texture", texture);
        return this;
    }

    public ItemStack create() {
        return new ItemStack(item);
    }
}
