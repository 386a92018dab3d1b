package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityLiving;

import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/** Stand-in for CraftBukkit: the Bukkit side of an armour stand; equipment and poses live on the internal entity. */
public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    private static final EulerAngle ZERO = new EulerAngle(0, 0, 0);

    /**
     * CraftBukkit keeps these four flags on the internal entity. This stub keeps them only in this
     * wrapper, so another wrapper of the same handle would read the defaults.
     */
    private boolean arms;
    private boolean gravity = true;
    private boolean basePlate = true;
    private boolean small;

    public CraftArmorStand(EntityLiving handle) {
        super(handle);
    }

    @Override
    public void setHelmet(ItemStack item) {
        getHandle().equipment.put("HEAD", item);
    }

    @Override
    public void setChestplate(ItemStack item) {
        getHandle().equipment.put("CHEST", item);
    }

    @Override
    public void setLeggings(ItemStack item) {
        getHandle().equipment.put("LEGS", item);
    }

    @Override
    public void setBoots(ItemStack item) {
        getHandle().equipment.put("FEET", item);
    }

    @Override
    public void setItemInHand(ItemStack item) {
        getHandle().equipment.put("MAINHAND", item);
    }

    @Override
    public ItemStack getHelmet() {
        return getHandle().equipment.get("HEAD");
    }

    @Override
    public EulerAngle getLeftLegPose() {
        // An unset pose reads as zero here, while a new armour stand in the game starts with small
        // nonzero arm and leg angles.
        return getHandle().poses.getOrDefault("LeftLeg", ZERO);
    }

    @Override
    public void setLeftLegPose(EulerAngle pose) {
        getHandle().poses.put("LeftLeg", pose);
    }

    @Override
    public void setRightLegPose(EulerAngle pose) {
        getHandle().poses.put("RightLeg", pose);
    }

    @Override
    public EulerAngle getLeftArmPose() {
        return getHandle().poses.getOrDefault("LeftArm", ZERO);
    }

    @Override
    public void setLeftArmPose(EulerAngle pose) {
        getHandle().poses.put("LeftArm", pose);
    }

    @Override
    public void setRightArmPose(EulerAngle pose) {
        getHandle().poses.put("RightArm", pose);
    }

    @Override
    public boolean hasArms() {
        return arms;
    }

    @Override
    public void setArms(boolean arms) {
        this.arms = arms;
    }

    @Override
    public boolean hasGravity() {
        return gravity;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public boolean hasBasePlate() {
        return basePlate;
    }

    @Override
    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    @Override
    public boolean isSmall() {
        return small;
    }

    @Override
    public void setSmall(boolean small) {
        this.small = small;
    }

    @Override
    public boolean isVisible() {
        return !getHandle().isInvisible();
    }

    @Override
    public void setVisible(boolean visible) {
        getHandle().setInvisible(!visible);
    }
}
