/*
 * Defines a hostile, full-size, visible Mummy that uses a stand, with 35 health, 5 damage, zombie
 * hurt and blaze death sounds and no ambient sound. It wears a fixed skull head and leather armour
 * coloured RGB (218, 212, 189), and drops paper as a regular drop and its head as a rare drop. A
 * counter spaces web crack particles over ticks, and a hit shows redstone block crack particles.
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
import simple.brainsynder.api.ParticleMaker;
import simple.brainsynder.api.SkullMaker;
import simple.brainsynder.utils.SoundMaker;

public class MummyMob implements IMob {
    @Override
    public BaseType getType() {
        return BaseType.HOSTILE;
    }

    @Override
    public SoundMaker getHurtSound() {
        // Hurt borrows the zombie sound while death, below, borrows the blaze sound; ambience is
        // null.
        return SoundMaker.ENTITY_ZOMBIE_HURT;
    }

    @Override
    public SoundMaker getDeathSound() {
        return SoundMaker.ENTITY_BLAZE_DEATH;
    }

    @Override
    public SoundMaker getAmbianceSound() {
        return null;
    }

    @Override
    public String getName() {
        return "Mummy";
    }

    @Override
    public IDrop[] getDrops() {
        return new IDrop[]{
                new RegularDrop(new ItemStack(Material.PAPER)),
                new RareDrop(getHelmet())
        };
    }

    @Override
    public double getHealth() {
        return 35;
    }

    @Override
    public double getRange() {
        return 30;
    }

    @Override
    public double getSpeed() {
        // Float literal widened to double, so the value is the nearest float to 0.23, not exactly
        // 0.23.
        return 0.23F;
    }

    @Override
    public double getDamage() {
        return 5;
    }

    @Override
    public boolean isSmall() {
        return false;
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
     * Counts perTick calls on this instance, so if several entities share it, their ticks all feed
     * one interval.
     */
    private int ticks = 0;

    @Override
    public void perTick(LivingEntity entity) {
        // Fires when ticks reaches 4, then resets to 0 and increments to 1, so particles appear
        // every fourth tick after the first burst at tick five.
        if (ticks >= 4) {
            // setData runs before sending so the particles carry web as their block.
            ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.BLOCK_CRACK, 5, 0.5);
            maker.setData(Material.WEB, (short) 0);
            maker.sendToLocation(entity.getLocation());
            ticks = 0;
        }
        ticks++;
    }

    @Override
    public void onDamage(LivingEntity entity) {
        ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.BLOCK_CRACK, 15, 0.5);
        maker.setData(Material.REDSTONE_BLOCK, (short) 0);
        // The burst is raised one block above the feet, unlike the per-tick effect sent at the
        // feet.
        maker.sendToLocation(entity.getLocation().add(0, 1, 0));
    }

    /**
     * Each call builds a new named skull with a fixed texture; getDrops calls it, so the rare drop
     * matches the worn head.
     */
    @Override
    public ItemStack getHelmet() {
        SkullMaker maker = new SkullMaker();
        maker.setSkullOwner(getName());
        maker.setName("&f"+getName()+"'s Head");
        maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2U5MWU5NTgyMmZlOThjYzVhNTY1OGU4MjRiMWI4Y2YxNGQ0ZGU5MmYwZTFhZjI0ODE1MzcyNDM1YzllYWI2In19fQ==");
        return maker.create();
    }

    @Override
    public ItemStack getChestPlate() {
        // Chestplate, leggings and boots share RGB (218, 212, 189) and are rebuilt on each call.
        return new LeatherArmorMaker(Material.LEATHER_CHESTPLATE).setColor(Color.fromRGB(218, 212, 189)).create();
    }

    @Override
    public ItemStack getLeggings() {
        return new LeatherArmorMaker(Material.LEATHER_LEGGINGS).setColor(Color.fromRGB(218, 212, 189)).create();
    }

    @Override
    public ItemStack getBoots() {
        return new LeatherArmorMaker(Material.LEATHER_BOOTS).setColor(Color.fromRGB(218, 212, 189)).create();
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
