package net.minecraft.server.v1_8_R3;

import net.minecraft.server.EntityKind;

import org.bukkit.entity.Villager;

/** Stand-in for the v1_8_R3 (1.8.8) server internals: a villager. */
public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) {
        super(world, EntityKind.VILLAGER);
    }

    public EntityVillager(World world, int profession) {
        this(world);
        ((Villager) getBukkitEntity()).setProfession(Villager.Profession.values()[profession]);
    }
}
