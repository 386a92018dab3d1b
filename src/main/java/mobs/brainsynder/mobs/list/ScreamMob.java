/*
 * Defines a hostile mob profile that the spawning code reads for stats, sounds, drops, gear and
 * effects. It asks for an armor stand body and marks it vanished, so CustomArmorStand.equip hides
 * the stand while it still wears a custom head and a black leather chestplate. Each tick it draws
 * a ring of ambient spell particles at the mob's feet, and when hurt it draws the same ring in
 * redstone particles. It has death and ambient sounds but no hurt sound.
 */
package mobs.brainsynder.mobs.list;

import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.drop.RareDrop;
import mobs.brainsynder.drop.RegularDrop;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.api.LeatherArmorMaker;
import simple.brainsynder.api.ParticleMaker;
import simple.brainsynder.api.SkullMaker;
import simple.brainsynder.utils.SoundMaker;

public class ScreamMob implements IMob {
    @Override
    public BaseType getType() {
        return BaseType.HOSTILE;
    }

    @Override
    public String getName() {
        return "Scream";
    }

    @Override
    public SoundMaker getHurtSound() {
        // With no hurt sound, CustomVillager.bV sees null and plays nothing.
        return null;
    }

    @Override
    public SoundMaker getDeathSound() {
        return SoundMaker.ENTITY_GHAST_DEATH;
    }

    @Override
    public SoundMaker getAmbianceSound() {
        return SoundMaker.ENTITY_GHAST_SCREAM;
    }

    @Override
    public IDrop[] getDrops() {
        // Builds a new array on each call, with coal as the regular drop and a freshly built head
        // from getHelmet as the rare drop.
        return new IDrop[]{new RegularDrop(new ItemStack(Material.COAL)), new RareDrop(getHelmet())};
    }

    @Override
    public double getHealth() {
        return 45;
    }

    @Override
    public double getRange() {
        return 35;
    }

    @Override
    public double getSpeed() {
        // The float literal is widened to double, so the result is 0.23 rounded as a float rather
        // than exactly the double 0.23; CustomVillager sets it as the movement speed attribute.
        return 0.23f;
    }

    @Override
    public double getDamage() {
        return 5.3;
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
        // True makes CustomArmorStand.equip call setVisible(false) on the stand.
        return true;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void perTick(LivingEntity entity) {
        // y starts at eye height and rises by 1 while it is below eye height plus 6, so the loop
        // runs about six times; y serves only as an angle in radians, not as a height.
        for (Double y = entity.getEyeLocation().getY(); y < entity.getEyeLocation().getY() + 6; y += 1) {
            Double xcos = Math.cos(y) * 0.4;
            Double zcos = Math.sin(y) * 0.4;
            // Each point sits 0.4 blocks from the feet in the direction given by y, and all points
            // are at foot height; for y = 0 the offset is (0.4, 0).
            Location newloc = new Location(entity.getWorld(), entity.getLocation().getX() + xcos, entity.getLocation().getY(), entity.getLocation().getZ() + zcos);
            // A new particle maker is built for each point; only the particle type and the second
            // argument differ from onDamage (20 here, 10 there).
            ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.SPELL_MOB_AMBIENT, 20, 0.0, 0.6, 0.0);
            maker.sendToLocation(newloc);
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void onDamage(LivingEntity entity) {
        for (Double y = entity.getEyeLocation().getY(); y < entity.getEyeLocation().getY() + 6; y += 1) {
            Double xcos = Math.cos(y) * 0.4;
            Double zcos = Math.sin(y) * 0.4;
            Location newloc = new Location(entity.getWorld(), entity.getLocation().getX() + xcos, entity.getLocation().getY(), entity.getLocation().getZ() + zcos);
            ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.REDSTONE, 10, 0.0, 0.6, 0.0);
            maker.sendToLocation(newloc);
        }
    }

    @Override
    public ItemStack getHelmet() {
        // The skull owner and display name come from getName, so the name reads "&fScream's Head";
        // setOwner receives a fixed encoded string.
        SkullMaker maker = new SkullMaker();
        maker.setSkullOwner(getName());
        maker.setName("&f" + getName() + "'s Head");
        maker.setOwner("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjc1MzFhYzE1N2FiM2IxMjI5NjVlZTRkZjE2ZTE0YWY1ZGJlNjg2OWQzMDFhMTdkNWYwZjIyOGU1ZTAyYmFmIn19fQ==");
        return maker.create();
    }

    @Override
    public ItemStack getChestPlate() {
        // Dyed black; the remaining slots return null, and equip skips them.
        return new LeatherArmorMaker(Material.LEATHER_CHESTPLATE).setColor(Color.BLACK).create();
    }

    @Override
    public ItemStack getLeggings() {
        return null;
    }

    @Override
    public ItemStack getBoots() {
        return null;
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
