package mobs.brainsynder.utils;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class SpawnUtils {
    public static boolean canSpawn(Location loc) {
        Object ground = isOnBlock(loc);
        if (ground instanceof Location) loc = (Location) ground;
        Block block = loc.getBlock().getRelative(BlockFace.UP);
        byte lightLevel = block.getLightLevel();
        long time = loc.getWorld().getTime();
        // Spawning is allowed in light level 7 or lower, or at night, from world time 14000 to
        // 22000.
        return (lightLevel <= 7) || ((time >= 14000L) && (time <= 22000L));
    }

    // Lowers the location onto the ground and returns it, or false if it was already on the ground
    public static Object isOnBlock(Location location) {
        // This lowers the location one block at a time until there is a solid or liquid block
        // beneath it, or it reaches the bottom of the world (y 0) above the void. The Location
        // passed in is changed in place.
        if (!isOnGround(location)) {
            while (!isOnGround(location) && location.getY() > 0)
                location.setY(location.getY() - 1.0D);
            return location;
        }
        return false;
    }

    public static boolean isOnGround(Location location) {
        Block block = location.getBlock().getRelative(BlockFace.DOWN);
        return (block.getType().isSolid()) || (block.isLiquid());
    }

    public static double getDistance(int x1, int z1, int x2, int z2) {
        int dx = x1 - x2;
        int dz = z1 - z2;
        // This is the horizontal distance only. For example, (0,0) to (3,4) gives 5.0.
        return Math.sqrt(dx * dx + dz * dz);
    }

}
