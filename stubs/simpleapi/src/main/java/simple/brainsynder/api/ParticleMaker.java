package simple.brainsynder.api;

import net.minecraft.server.Packet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

import simple.brainsynder.utils.Reflection;

/** Stand-in for the helper library: a burst of particles, sent to the players of a world. */
public class ParticleMaker {
    private final Particle type;
    private final int amount;
    private final double offsetX;
    private final double offsetY;
    private final double offsetZ;
    private Material data;
    private short dataValue;

    public ParticleMaker(Particle type, int amount, double offsetX, double offsetY, double offsetZ) {
        this.type = type;
        this.amount = amount;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public ParticleMaker(Particle type, int amount, double offset) {
        this(type, amount, offset, offset, offset);
    }

    /** The block or item a particle such as BLOCK_CRACK shows. */
    public ParticleMaker setData(Material data, short dataValue) {
        this.data = data;
        this.dataValue = dataValue;
        return this;
    }

    public void sendToLocation(Location location) {
        for (Player player : location.getWorld().getPlayers()) {
            Reflection.sendPacket(player, new Packet("WorldParticles", type, amount, location, offsetX, offsetY, offsetZ, data, dataValue));
        }
    }

    /** The particle kinds. */
    public enum Particle {
        SPELL_MOB_AMBIENT, REDSTONE, CRIT, SNOW_SHOVEL, BLOCK_CRACK
    }
}
