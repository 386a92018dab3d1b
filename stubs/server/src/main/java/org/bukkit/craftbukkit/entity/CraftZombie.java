package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityLiving;

import org.bukkit.entity.Zombie;

/** Stand-in for CraftBukkit: the Bukkit side of a (pig) zombie. */
public class CraftZombie extends CraftLivingEntity implements Zombie {
    public CraftZombie(EntityLiving handle) {
        super(handle);
    }

    @Override
    public void setBaby(boolean baby) {
        getHandle().setBaby(baby);
    }
}
