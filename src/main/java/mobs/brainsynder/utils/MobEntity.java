/*
 * Prepares an existing Bukkit entity to serve as a mob body and keeps a reference to it.
 */
package mobs.brainsynder.utils;

import mobs.brainsynder.Core;
import mobs.brainsynder.mobs.IMob;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MobEntity {
    private LivingEntity entity;

    /**
     * The IMob is read only for zombies; every entity gets NO_INTERACT metadata and invisibility
     * lasting Integer.MAX_VALUE ticks at amplifier 999, with ambient and particles off.
     */
    public MobEntity(LivingEntity entity, IMob mob){
        if (entity instanceof Zombie) ((Zombie)entity).setBaby(mob.isSmall());
        if (entity instanceof Villager) ((Villager)entity).setProfession(Villager.Profession.BLACKSMITH);
        entity.setMetadata("NO_INTERACT",new FixedMetadataValue(Core.getInstance(),"NO_INTERACT"));
        entity.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 999, false, false));
        this.entity = entity;
    }

    public LivingEntity getEntity(){return this.entity;}
}
