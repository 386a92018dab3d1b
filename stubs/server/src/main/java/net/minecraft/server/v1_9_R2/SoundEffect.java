package net.minecraft.server.v1_9_R2;

/** Stand-in for the v1_9_R2 (1.9.4) server internals: a sound. */
public class SoundEffect {
    private final String name;

    public SoundEffect(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
