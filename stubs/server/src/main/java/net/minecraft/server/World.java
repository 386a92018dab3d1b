package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Stand-in for the server internals: one flat world, solid ground from y=0 to 64, air above and the void
 * below; open air has light 15 by day and 4 by night. Each tick the time goes up by one and every entity
 * ticks.
 */
public class World {
    public static final int GROUND = 64;

    public boolean isClientSide;
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private long time;
    private CraftWorld world;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public void setWorld(CraftWorld world) {
        this.world = world;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isDay() {
        return time % 24000 < 12000;
    }

    public int lightAt(int x, int y, int z) {
        return y < GROUND ? 0 : isDay() ? 15 : 4;
    }

    /** Nothing stands above the ground, so every block above it sees the sky. */
    public boolean seesSky(BlockPosition position) {
        return position.y >= GROUND;
    }

    /**
     * No CreatureSpawnEvent is fired and reason is ignored; on the server a cancelled event keeps
     * the entity out.
     */
    public boolean addEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        entity.addedToWorld();
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void tick() {
        time++;
        for (Entity entity : getEntities()) {
            if (!entity.dead) {
                entity.doTick();
            }
        }
        entities.removeIf(entity -> entity.dead);
    }

    public void playSound(Entity at, String sound) {
        for (Player player : world.getPlayers()) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new Packet("NamedSoundEffect", sound, at.getBukkitEntity().getLocation()));
        }
    }
}
