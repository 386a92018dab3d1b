package net.minecraft.server;

import org.bukkit.Material;
import org.bukkit.craftbukkit.entity.CraftArmorStand;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftItem;
import org.bukkit.craftbukkit.entity.CraftVillager;
import org.bukkit.craftbukkit.entity.CraftZombie;

/** Stand-in for the server internals: what sets the kinds of entity apart, the same in every version. */
public enum EntityKind {
    PIG_ZOMBIE("PigZombie", true, 20, 0.23, 35, 5, Material.ROTTEN_FLESH),
    VILLAGER("Villager", true, 20, 0.5, 16, 0, null),
    ARMOR_STAND("ArmorStand", false, 20, 0, 0, 0, null),
    PLAYER("Player", false, 20, 0.1, 0, 1, null),
    ITEM("Item", false, 0, 0, 0, 0, null),
    BOAT("Boat", false, 0, 0, 0, 0, null);

    public final String name;
    /** Whether it runs goals and makes ambient sounds. */
    public final boolean mob;
    public final double maxHealth;
    public final double speed;
    public final double followRange;
    public final double attackDamage;
    /** The vanilla loot, or null. */
    public final Material loot;

    EntityKind(String name, boolean mob, double maxHealth, double speed, double followRange, double attackDamage, Material loot) {
        this.name = name;
        this.mob = mob;
        this.maxHealth = maxHealth;
        this.speed = speed;
        this.followRange = followRange;
        this.attackDamage = attackDamage;
        this.loot = loot;
    }

    /** The Bukkit side of an entity of this kind; a player's is made by the server when they join. */
    CraftEntity craft(Entity entity) {
        switch (this) {
            case PIG_ZOMBIE:
                return new CraftZombie((EntityLiving) entity);
            case VILLAGER:
                return new CraftVillager((EntityLiving) entity);
            case ARMOR_STAND:
                return new CraftArmorStand((EntityLiving) entity);
            case ITEM:
                return new CraftItem((EntityItem) entity);
            default:
                return new CraftEntity(entity);
        }
    }
}
