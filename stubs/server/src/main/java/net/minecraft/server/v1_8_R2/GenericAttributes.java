package net.minecraft.server.v1_8_R2;

import net.minecraft.server.IAttribute;

/** Stand-in for the v1_8_R2 (1.8.3) server internals: the attributes by this version's names. */
public final class GenericAttributes {
    public static final IAttribute maxHealth = IAttribute.MAX_HEALTH;
    public static final IAttribute b = IAttribute.FOLLOW_RANGE;
    public static final IAttribute d = IAttribute.MOVEMENT_SPEED;
    public static final IAttribute e = IAttribute.ATTACK_DAMAGE;

    private GenericAttributes() {
    }
}
