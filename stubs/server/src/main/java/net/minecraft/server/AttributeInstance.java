package net.minecraft.server;

/** Stand-in for the server internals: an entity's value of one attribute. */
public class AttributeInstance {
    private double value;

    public AttributeInstance(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
