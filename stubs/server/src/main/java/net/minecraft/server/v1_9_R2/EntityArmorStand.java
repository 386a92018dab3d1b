package net.minecraft.server.v1_9_R2;

import net.minecraft.server.EntityKind;
import net.minecraft.server.ItemStack;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: an armour stand. */
public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(World world) {
        super(world, EntityKind.ARMOR_STAND);
    }

    public void setEquipment(EnumItemSlot slot, ItemStack item) {
        equipment.put(slot.name(), item.asBukkit());
    }
}
