package org.bukkit.block;

/** Stand-in for the Bukkit API: the direction to a neighbouring block. */
public enum BlockFace {
    UP(1), DOWN(-1);

    private final int modY;

    BlockFace(int modY) {
        this.modY = modY;
    }

    public int getModY() {
        return modY;
    }
}
