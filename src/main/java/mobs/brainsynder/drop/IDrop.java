package mobs.brainsynder.drop;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * A candidate item for a mob's death loot. The death listener rolls each drop on its own against
 * its percentage.
 */
public interface IDrop {
    /*
        Percentage of a drop, Max should be 100%
     */
    int getPercentage();

    /*
        Max amount of a drop
     */
    int getAmount();

    /*
        Max amount of a drop
     */
    void setAmount(int amount);

    /*
        what to do on the drop.
     */
    void onDrop(Item entity);

    /*
        Item to be dropped
     */
    ItemStack getItem();
}
