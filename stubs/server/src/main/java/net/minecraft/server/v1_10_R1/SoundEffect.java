package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 (1.10) server internals: a sound. */
public class SoundEffect {
    private final String name;

    /**
     * Holds a plain name; the server class holds a MinecraftKey.
     */
    public SoundEffect(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
