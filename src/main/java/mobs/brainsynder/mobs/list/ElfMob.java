/*
 * Defines a non-hostile, small, visible Elf that uses a stand, deals no damage and barely moves.
 * Its head is one of four skull textures picked by an id that is rerolled on every getType call,
 * worn with green leather chestplate, leggings and boots. The first tick gives it a lasting
 * slowness, damage shows crit particles, and it drops a gift skull and its current head as rare
 * drops.
 */
package mobs.brainsynder.mobs.list;

import mobs.brainsynder.Core;
import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.drop.RareDrop;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import simple.brainsynder.api.LeatherArmorMaker;
import simple.brainsynder.api.ParticleMaker;
import simple.brainsynder.api.SkullMaker;
import simple.brainsynder.utils.SoundMaker;

public class ElfMob implements IMob {

    /**
     * Head variant read by getHelmet() and getDrops(); it stays 0 until getType first runs and is
     * shared by every entity handled through this instance.
     */
    private int id = 0;
    @Override
    public BaseType getType() {
        // Side effect: each call draws a new id from Core's randInt(0, 3), so the worn and dropped
        // head follow the latest call; any value other than 0, 1 or 2 falls to the last texture in
        // getHelmet(int).
        id = Core.getInstance().randInt(0, 3);
        return BaseType.NONHOSTILE;
    }

    @Override
    public SoundMaker getHurtSound() {
        return null;
    }

    @Override
    public SoundMaker getDeathSound() {
        return null;
    }

    @Override
    public SoundMaker getAmbianceSound() {
        return null;
    }

    @Override
    public String getName() {
        return "Elf";
    }

    @Override
    public double getHealth() {
        return 40;
    }

    @Override
    public double getRange() {
        return 30;
    }

    @Override
    public double getSpeed() {
        return 0.01000000417232513;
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
     * Marks that the slowness has been applied; it lives on the instance, so only the entity
     * passed to the first perTick call receives the effect.
     */
    private boolean hasEffect = false;

    @Override
    public void perTick(LivingEntity e) {
        if (!hasEffect) {
            // Duration Integer.MAX_VALUE ticks makes it effectively permanent; amplifier 2 is
            // Slowness III, and the two false flags make it non-ambient and without particles.
            e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 2, false, false));
            hasEffect = true;
        }
    }

    @Override
    public void onDamage(LivingEntity entity) {
        ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.CRIT, 5, 0.6, 0.8, 0.6);
        maker.sendToLocation(entity.getLocation());
    }

    @Override
    public IDrop[] getDrops() {
        // The gift skull is rebuilt on each call with a fixed texture that does not depend on id.
        SkullMaker maker = new SkullMaker();
        maker.setSkullOwner(getName());
        maker.setName("&fGift");
        maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNjRhYmU4MWU2ZjQ5NjFlMGY2YmQ4MmYyZDQxMzViNmI1ZmM4NDU3MzllNzFjZmUzYjg5NDM1MzFkOTIxZSJ9fX0=");
        // Two rare drops: the gift and the head for the id current at this call.
        return new IDrop[]{
                new RareDrop(maker.create()),
                new RareDrop(getHelmet(id))
        };
    }

    @Override
    public ItemStack getHelmet() {
        // Uses the field id, so the head shown follows the most recent getType roll.
        return getHelmet(id);
    }

    /**
     * Builds a new skull named "&f" plus "Elf's Head"; ids 0, 1 and 2 each pick their own texture,
     * and any other value, negative ones included, picks the last.
     */
    public ItemStack getHelmet(int id) {
        SkullMaker maker = new SkullMaker();
        maker.setSkullOwner(getName());
        maker.setName("&f"+getName()+"'s Head");
        if (id == 0) {
            maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2ZiYmY5ZTRlZmQwMTkzYzUyNjQ3MTliYTQ3OGI5MTdhMjYwNzE0NmY2ZWE4MGNiNWZlMDkzYzNiOTlhNGMifX19");
        }else if (id == 1) {
            maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDg4YWRiMjIxYzZlYTRmNGU4YWRiYTc2ZWY4NGMyODExYTYwODQ0YjQzMTNmYzkyM2QxMzU5YmNlNTE3MTRjYSJ9fX0=");
        }else if (id == 2){
            maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmZiYjRhNGFjYmZiOWZlMDYxYTYxYTg3NjYzZGE1YmU3MTllNTQzNDg1NjZlZjIxYWRmMzRhOThjMDljNGY1MiJ9fX0=");
        }else{
            maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZTg5YTRjMWE3YzgxZjM3NjVmNWE1ZTJjOTJlNGQ0OGVkOTczMGRhYzE4NzhkZmY0MWExOTFkNzhhMTY5ZDg5In19fQ==");
        }

        return maker.create();
    }

    @Override
    public ItemStack getChestPlate() {
        // Chestplate, leggings and boots share RGB (42, 124, 9) and are built new on each call.
        return new LeatherArmorMaker(Material.LEATHER_CHESTPLATE).setColor(Color.fromRGB(42, 124, 9)).create();
    }

    @Override
    public ItemStack getLeggings() {
        return new LeatherArmorMaker(Material.LEATHER_LEGGINGS).setColor(Color.fromRGB(42, 124, 9)).create();
    }

    @Override
    public ItemStack getBoots() {
        return new LeatherArmorMaker(Material.LEATHER_BOOTS).setColor(Color.fromRGB(42, 124, 9)).create();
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
