package net.minecraft.server.v1_9_R2;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: the equipment slots. */
public enum EnumItemSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
