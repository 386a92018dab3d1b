/*
 * Defines a hostile mob profile with more health, range, speed and damage than ScreamMob. It has a
 * visible armor stand body and a full black leather outfit under a custom head. It has hurt and
 * death sounds but no ambient sound, and its per-tick and damage hooks are empty, so its villager
 * only moves and plays sounds.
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

import simple.brainsynder.api.LeatherArmorMaker;
import simple.brainsynder.api.SkullMaker;
import simple.brainsynder.utils.SoundMaker;

public class VampireMob implements IMob {
     @Override
    public BaseType getType() {
        return BaseType.HOSTILE;
    }

    @Override
    public SoundMaker getHurtSound() {
        return SoundMaker.ENTITY_HOSTILE_HURT;
    }

    @Override
    public SoundMaker getDeathSound() {
        return SoundMaker.ENTITY_HOSTILE_DEATH;
    }

    @Override
    public SoundMaker getAmbianceSound() {
        // Null makes CustomVillager.G return null without playing anything, and its toggle never
        // changes.
        return null;
    }

    @Override
    public String getName() {
        return "Vampire";
    }

    @Override
    public IDrop[] getDrops() {
        // Redstone is the regular drop, and a new head from getHelmet is the rare drop.
        return new IDrop[]{new RegularDrop(new ItemStack(Material.REDSTONE)), new RareDrop(getHelmet())};
    }

    @Override
    public double getHealth() {
        return 50;
    }

    @Override
    public double getRange() {
        return 40;
    }

    @Override
    public double getSpeed() {
        // Widened from a float literal, as in ScreamMob.
        return 0.33f;
    }

    @Override
    public double getDamage() {
        return 6.5;
    }

    @Override
    public boolean isSmall() {
        return false;
    }

    @Override
    public boolean useStand() {
        return true;
    }

    @Override
    public boolean isVanished() {
        // False leaves the stand visible, with its arms shown, together with the gear.
        return false;
    }

    /**
     * Empty, so CustomVillager.m calls it every tick to no effect.
     */
    @Override
    public void perTick(LivingEntity entity) {
    }

    @Override
    public void onDamage(LivingEntity entity) {
    }

    @Override
    public ItemStack getHelmet() {
        SkullMaker maker = new SkullMaker();
        maker.setSkullOwner(getName());
        maker.setName("&f" + getName() + "'s Head");
        // Uses the same head setup as ScreamMob with its own fixed encoded string; the display
        // name comes out as "&fVampire's Head".
        maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGQ0NDc1NmUwYjRlY2U4ZDc0NjI5NmEzZDVlMjk3ZTE0MTVmNGJhMTc2NDdmZmUyMjgzODUzODNkMTYxYTkifX19");
        return maker.create();
    }

    @Override
    public ItemStack getChestPlate() {
        return new LeatherArmorMaker(Material.LEATHER_CHESTPLATE).setColor(Color.BLACK).create();
    }

    @Override
    public ItemStack getLeggings() {
        // Leggings and boots are dyed black like the chestplate, so equip fills all four armor
        // slots and leaves both hands empty.
        return new LeatherArmorMaker(Material.LEATHER_LEGGINGS).setColor(Color.BLACK).create();
    }

    @Override
    public ItemStack getBoots() {
        return new LeatherArmorMaker(Material.LEATHER_BOOTS).setColor(Color.BLACK).create();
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
