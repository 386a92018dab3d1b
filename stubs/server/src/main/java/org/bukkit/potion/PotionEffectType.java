package org.bukkit.potion;

/** Stand-in for the Bukkit API: the kinds of potion effect the plugin gives. */
public final class PotionEffectType {
    /**
     * Three types only, of Bukkit's many.
     */
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
