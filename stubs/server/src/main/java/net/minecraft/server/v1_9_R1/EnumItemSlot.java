package net.minecraft.server.v1_9_R1;

/** Stand-in for the v1_9_R1 (1.9) server internals: the equipment slots. */
public enum EnumItemSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
