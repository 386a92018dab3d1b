/*
 * Drop with an 85 out of 100 chance; its amount is drawn again from Core's randInt(0,3) on every
 * getAmount call.
 */
package mobs.brainsynder.drop;

import mobs.brainsynder.Core;

import org.bukkit.inventory.ItemStack;

public class RegularDrop extends ItemWrapper {

    public RegularDrop(ItemStack item) {
        super(item);
    }

    @Override
    public int getPercentage() {
        return 85;
    }

    @Override
    public int getAmount() {
        return Core.getInstance().randInt(0,3);
    }
}
