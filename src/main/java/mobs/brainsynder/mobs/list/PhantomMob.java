/*
 * Defines a hostile, small, invisible Phantom with no stand and null sounds, drops and equipment;
 * its stats match BlizzardMob's. It appears only through particles on a 0.4-block ring around its
 * feet: ambient mob spell particles each tick and redstone particles when damaged.
 */
package mobs.brainsynder.mobs.list;

import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.api.ParticleMaker;
import simple.brainsynder.utils.SoundMaker;

public class PhantomMob implements IMob {
    @Override
    public BaseType getType() {
        return BaseType.HOSTILE;
    }

    @Override
    public String getName() {
        return "Phantom";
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
    public IDrop[] getDrops() {
        // No drops: null, not an empty array.
        return null;
    }

    @Override
    public double getHealth() {
        return 30;
    }

    @Override
    public double getRange() {
        return 35;
    }

    @Override
    public double getSpeed() {
        // Float literal widened to double, slightly off from an exact 0.13.
        return .13F;
    }

    @Override
    public double getDamage() {
        return 4.3;
    }

    @Override
    public boolean isSmall() {
        return true;
    }

    @Override
    public boolean useStand () {
        return false;
    }

    @Override
    public boolean isVanished() {
        return true;
    }

    @Override
    public void perTick(LivingEntity orig) {
        // Normally six angles one radian apart, starting at the eye height read as radians; y only
        // sets the angle, and the particles stay at the feet's height.
        for (Double y = orig.getEyeLocation().getY(); y < orig.getEyeLocation().getY() + 6; y++){
            Double xcos = Math.cos(y) * .4;
            Double zcos = Math.sin(y) * .4;
            // The (cos y, sin y) × 0.4 offset keeps each point 0.4 blocks from the feet; e.g. eye
            // height 1.62 gives a first point near x −0.02, z +0.40.
            Location newloc = new Location(orig.getWorld(), orig.getLocation().getX() + xcos,orig.getLocation().getY(),orig.getLocation().getZ() + zcos);

            ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.SPELL_MOB_AMBIENT, 20, 0,.6,0);
            maker.sendToLocation(newloc);
        }
    }

    @Override
    public void onDamage(LivingEntity orig) {
        // Same ring and step as perTick, with redstone replacing the spell particles.
        for (Double y = orig.getEyeLocation().getY(); y < orig.getEyeLocation().getY() + 6; y++){
            Double xcos = Math.cos(y) * .4;
            Double zcos = Math.sin(y) * .4;
            Location newloc = new Location(orig.getWorld(), orig.getLocation().getX() + xcos,orig.getLocation().getY(),orig.getLocation().getZ() + zcos);

            ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.REDSTONE, 10, 0,.6,0);
            maker.sendToLocation(newloc);
        }
    }

    @Override
    public ItemStack getHelmet() {
        return null;
    }

    @Override
    public ItemStack getChestPlate() {
        return null;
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
