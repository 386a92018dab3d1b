/*
 * Single-item drop with a fixed 15 out of 100 chance, which the death handler compares against its
 * random roll.
 */
package mobs.brainsynder.drop;

import org.bukkit.inventory.ItemStack;

public class RareDrop extends ItemWrapper {
    public RareDrop(ItemStack item) {
        super(item);
    }

    @Override
    public int getPercentage() {
        return 15;
    }

    @Override
    public int getAmount() {
        return 1;
    }
}
