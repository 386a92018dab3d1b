package org.bukkit.entity;

/** Stand-in for the Bukkit API: a villager. */
public interface Villager extends LivingEntity {
    void setProfession(Profession profession);

    /** A villager's trade. */
    enum Profession {
        FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER
    }
}
