/*
 * This declares only a few of Bukkit's LivingEntity methods.
 */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

/** Stand-in for the Bukkit API: an entity with health. */
public interface LivingEntity extends Entity {
    Location getEyeLocation();

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    void setMaxHealth(double health);

    void damage(double amount);

    boolean addPotionEffect(PotionEffect effect);

    Collection<PotionEffect> getActivePotionEffects();
}
