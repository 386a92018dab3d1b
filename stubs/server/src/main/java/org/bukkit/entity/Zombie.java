package org.bukkit.entity;

/** Stand-in for the Bukkit API: a zombie. */
public interface Zombie extends LivingEntity {
    void setBaby(boolean baby);
}
