package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) server internals: the equipment slots. */
public enum EnumItemSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
