package net.minecraft.server.v1_9_R2;

import net.minecraft.server.IAttribute;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: the attributes by this version's names. */
public final class GenericAttributes {
    public static final IAttribute maxHealth = IAttribute.MAX_HEALTH;
    public static final IAttribute FOLLOW_RANGE = IAttribute.FOLLOW_RANGE;
    public static final IAttribute MOVEMENT_SPEED = IAttribute.MOVEMENT_SPEED;
    public static final IAttribute ATTACK_DAMAGE = IAttribute.ATTACK_DAMAGE;

    private GenericAttributes() {
    }
}
