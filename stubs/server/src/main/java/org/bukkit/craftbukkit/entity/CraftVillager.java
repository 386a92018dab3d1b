package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityLiving;

import org.bukkit.entity.Villager;

/** Stand-in for CraftBukkit: the Bukkit side of a villager. */
public class CraftVillager extends CraftLivingEntity implements Villager {
    /**
     * This starts as farmer whatever the internal entity is, unlike CraftBukkit, which reads the
     * handle.
     */
    private Profession profession = Profession.FARMER;

    public CraftVillager(EntityLiving handle) {
        super(handle);
    }

    public Profession getProfession() {
        return profession;
    }

    @Override
    public void setProfession(Profession profession) {
        this.profession = profession;
    }
}
