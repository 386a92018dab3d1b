package net.minecraft.server;

/** Stand-in for the server internals: an item lying in the world. */
public class EntityItem extends Entity {
    public final org.bukkit.inventory.ItemStack item;

    public EntityItem(World world, org.bukkit.inventory.ItemStack item) {
        super(world, EntityKind.ITEM);
        this.item = item;
    }
}
