/*
 * Base for drops that wrap one ItemStack; setAmount and onDrop do nothing, so subclasses supply
 * only the percentage and the amount.
 */
package mobs.brainsynder.drop;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public abstract class ItemWrapper implements IDrop {
    protected ItemStack item;

    public ItemWrapper(ItemStack item){
        this.item = item;
    }

    @Override
    public void setAmount(int i) {

    }

    @Override
    public void onDrop(Item item) {

    }

    @Override
    public ItemStack getItem() {
        return item;
    }
}
