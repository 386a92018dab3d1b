/*
 * Contract for a custom mob: its hostility, sounds, name, numeric stats, display flags, per-tick
 * and on-damage hooks, drops and six equipment slots. The implementations below return null for
 * sounds, drops and slots they don't use, so any caller must handle null from these getters.
 */
package mobs.brainsynder.mobs;

import mobs.brainsynder.drop.IDrop;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.utils.SoundMaker;

public interface IMob {
    BaseType getType();

    SoundMaker getHurtSound();
    SoundMaker getDeathSound();
    SoundMaker getAmbianceSound();
    String getName();

    double getHealth();
    double getRange();
    double getSpeed();
    double getDamage();
    boolean isSmall();
    boolean useStand();
    boolean isVanished();

    /**
     * Both hooks get the live entity; several implementations keep state across calls on the IMob
     * instance itself, so the same instance is not stateless.
     */
    void perTick(LivingEntity e);
    void onDamage(LivingEntity e);

    IDrop[] getDrops();

    ItemStack getHelmet();
    ItemStack getChestPlate();
    ItemStack getLeggings();
    ItemStack getBoots();
    ItemStack getMainHand();
    ItemStack getOffHand();
}
