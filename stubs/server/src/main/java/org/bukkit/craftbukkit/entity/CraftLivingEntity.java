package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.EntityLiving;
import net.minecraft.server.IAttribute;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for CraftBukkit: the Bukkit side of a living entity. */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public CraftLivingEntity(EntityLiving handle) {
        super(handle);
    }

    @Override
    public EntityLiving getHandle() {
        return (EntityLiving) handle;
    }

    @Override
    public Location getEyeLocation() {
        // This uses a fixed eye height of 1.6, or 0.8 for a baby, for every kind of entity.
        // CraftBukkit takes the eye height from the internal entity's type.
        return getLocation().add(0, getHandle().isBaby() ? 0.8 : 1.6, 0);
    }

    @Override
    public double getHealth() {
        return getHandle().getHealth();
    }

    /** Throws when health is below zero or above the max health. */
    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ", but was " + health);
        }
        getHandle().setHealth((float) health);
    }

    @Override
    public double getMaxHealth() {
        return getHandle().getMaxHealth();
    }

    @Override
    public void setMaxHealth(double health) {
        getHandle().getAttributeInstance(IAttribute.MAX_HEALTH).setValue(health);
        getHandle().setHealth(getHandle().getHealth());
    }

    @Override
    public void damage(double amount) {
        getHandle().hurt(null, (float) amount);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // This always replaces the effect and returns true, whereas Bukkit returns false and keeps
        // the old effect when that type is already active.
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }
}
