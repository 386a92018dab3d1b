package simple.brainsynder.utils;

import net.minecraft.server.Packet;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** Stand-in for the helper library: the sounds the plugin plays. */
public enum SoundMaker {
    ENTITY_GHAST_DEATH, ENTITY_GHAST_SCREAM, BLOCK_SNOW_STEP, BLOCK_SNOW_BREAK, ENTITY_HOSTILE_HURT, ENTITY_HOSTILE_DEATH,
    ENTITY_ZOMBIE_HURT, ENTITY_BLAZE_DEATH;

    /** Plays this sound at the entity to every player in its world. */
    public void playSound(Entity entity) {
        Location location = entity.getLocation();
        for (Player player : location.getWorld().getPlayers()) {
            Reflection.sendPacket(player, new Packet("NamedSoundEffect", name(), location));
        }
    }
}
