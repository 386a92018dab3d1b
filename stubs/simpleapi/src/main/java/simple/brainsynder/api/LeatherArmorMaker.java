package simple.brainsynder.api;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the helper library: builds a piece of dyed leather armour. */
public class LeatherArmorMaker {
    private final ItemStack item;

    public LeatherArmorMaker(Material material) {
        item = new ItemStack(material);
    }

    public LeatherArmorMaker setColor(Color color) {
        item.getMeta().put("color", color);
        return this;
    }

    public ItemStack create() {
        return new ItemStack(item);
    }
}
