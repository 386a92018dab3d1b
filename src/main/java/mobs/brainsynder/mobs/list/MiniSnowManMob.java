/*
 * Defines a non-hostile, small, visible MiniSnowMan with a stand, 45 health, no damage, snow block
 * sounds, a fixed skull head and white leather armour. The first tick applies a lasting strong
 * slowness, damage does nothing extra, and it drops a snowball as a regular drop and its head as a
 * rare drop.
 */
package mobs.brainsynder.mobs.list;

import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.drop.RareDrop;
import mobs.brainsynder.drop.RegularDrop;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import simple.brainsynder.api.LeatherArmorMaker;
import simple.brainsynder.api.SkullMaker;
import simple.brainsynder.utils.SoundMaker;

public class MiniSnowManMob implements IMob {
    @Override
    public BaseType getType() {
        return BaseType.NONHOSTILE;
    }

    @Override
    public SoundMaker getHurtSound() {
        // The snow step sound serves for both hurt and ambience; only death uses snow break.
        return SoundMaker.BLOCK_SNOW_STEP;
    }

    @Override
    public SoundMaker getDeathSound() {
        return SoundMaker.BLOCK_SNOW_BREAK;
    }

    @Override
    public SoundMaker getAmbianceSound() {
        return SoundMaker.BLOCK_SNOW_STEP;
    }

    @Override
    public String getName() {
        return "MiniSnowMan";
    }

    @Override
    public double getHealth() {
        return 45;
    }

    @Override
    public double getRange() {
        return 30;
    }

    @Override
    public double getSpeed() {
        return 0.200235;
    }

    @Override
    public double getDamage() {
        return 0;
    }

    @Override
    public boolean isSmall() {
        return true;
    }

    @Override
    public boolean useStand () {
        return true;
    }

    @Override
    public boolean isVanished () {
        return false;
    }

    /**
     * Guards the one-time slowness; held on the instance, so only the entity in the first perTick
     * call gets the effect.
     */
    private boolean hasEffect = false;

    @Override
    public void perTick(LivingEntity e) {
        if (!hasEffect) {
            // Amplifier 3 (Slowness IV), one level above the Elf's; Integer.MAX_VALUE ticks keeps
            // it effectively permanent, with ambient and particles off.
            e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 3, false, false));
            hasEffect = true;
        }
    }

    /**
     * Empty: damage adds no particle effect for this mob.
     */
    @Override
    public void onDamage(LivingEntity entity) {

    }

    @Override
    public IDrop[] getDrops() {
        // Both items are created on each call, so every drop list holds new ItemStacks; the head
        // matches the one getHelmet equips.
        return new IDrop[]{
                new RegularDrop(new ItemStack(Material.SNOW_BALL)),
                new RareDrop(getHelmet())
        };
    }

    @Override
    public ItemStack getHelmet() {
        SkullMaker maker = new SkullMaker();
        maker.setSkullOwner(getName());
        maker.setName("&f"+getName()+"'s Head");
        maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGU4ZDIwNmY2MWU2ZGU4YTc5ZDBjYjBiY2Q5OGFjZWQ0NjRjYmZlZmM5MjFiNDE2MGEyNTI4MjE2MzExMmEifX19");
        return maker.create();
    }

    @Override
    public ItemStack getChestPlate() {
        // White leather for all three body pieces, rebuilt per call; both hands stay null.
        return new LeatherArmorMaker(Material.LEATHER_CHESTPLATE).setColor(Color.WHITE).create();
    }

    @Override
    public ItemStack getLeggings() {
        return new LeatherArmorMaker(Material.LEATHER_LEGGINGS).setColor(Color.WHITE).create();
    }

    @Override
    public ItemStack getBoots() {
        return new LeatherArmorMaker(Material.LEATHER_BOOTS).setColor(Color.WHITE).create();
    }

    @Override
    public ItemStack getMainHand() {
        return null;
    }

    @Override
    public ItemStack getOffHand() {
        return null;
    }
}
