package org.bukkit;

/** Stand-in for the Bukkit API: the materials the plugin and the stand-in world use. */
public enum Material {
    AIR, GRASS(true), COAL, SNOW_BALL, REDSTONE, PAPER, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    WEB, REDSTONE_BLOCK(true), SKULL_ITEM, ROTTEN_FLESH, GOLD_INGOT;

    private final boolean solid;

    Material() {
        this(false);
    }

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
