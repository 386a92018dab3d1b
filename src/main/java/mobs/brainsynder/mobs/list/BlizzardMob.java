/*
 * Defines a hostile, small, invisible mob named Blizzard with no stand and null sounds, drops and
 * equipment. Its whole look comes from particles placed on a ring of radius 0.4 around its feet:
 * snow particles each tick and redstone particles each time it is damaged.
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

public class BlizzardMob implements IMob {

    @Override
    public BaseType getType() {
        return BaseType.HOSTILE;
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
        return "Blizzard";
    }

    /**
     * No drops: null, not an empty array.
     */
    @Override
    public IDrop[] getDrops() {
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
        // A float literal widened to double, so the value returned is the nearest float to 0.13,
        // not exactly 0.13.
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
        // y starts at eye height and rises by one while below eye height plus 6 (re-read every
        // pass), so normally six points are made; y serves only as an angle in radians, never as a
        // height.
        for (Double y = orig.getEyeLocation().getY(); y < orig.getEyeLocation().getY() + 6; y++){
            Double xcos = Math.cos(y) * .4;
            Double zcos = Math.sin(y) * .4;
            // Since cos² + sin² = 1, every point sits 0.4 blocks from the feet at the feet's own
            // Y; e.g. y = 64 is about 1.17 rad after ten full turns, giving x +0.16 and z +0.37,
            // and each next point turns one more radian.
            Location newloc = new Location(orig.getWorld(), orig.getLocation().getX() + xcos,orig.getLocation().getY(),orig.getLocation().getZ() + zcos);

            ParticleMaker maker = new ParticleMaker(ParticleMaker.Particle.SNOW_SHOVEL, 10, 0,.6,0);
            maker.sendToLocation(newloc);
        }
    }

    @Override
    public void onDamage(LivingEntity orig) {
        // Same ring and step as perTick; only the particle type changes, to redstone.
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
