/*
 * This declares only part of Bukkit's ArmorStand. The chestplate, leggings and boots getters and
 * the head and body poses are absent, for example.
 */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/** Stand-in for the Bukkit API: an armour stand, its equipment, poses and looks. */
public interface ArmorStand extends LivingEntity {
    void setHelmet(ItemStack item);

    void setChestplate(ItemStack item);

    void setLeggings(ItemStack item);

    void setBoots(ItemStack item);

    void setItemInHand(ItemStack item);

    ItemStack getHelmet();

    EulerAngle getLeftLegPose();

    void setLeftLegPose(EulerAngle pose);

    void setRightLegPose(EulerAngle pose);

    EulerAngle getLeftArmPose();

    void setLeftArmPose(EulerAngle pose);

    void setRightArmPose(EulerAngle pose);

    boolean hasArms();

    void setArms(boolean arms);

    boolean hasGravity();

    void setGravity(boolean gravity);

    boolean hasBasePlate();

    void setBasePlate(boolean basePlate);

    boolean isSmall();

    void setSmall(boolean small);

    boolean isVisible();

    void setVisible(boolean visible);
}
