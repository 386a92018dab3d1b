package org.bukkit;

/** Stand-in for the Bukkit API: an RGB colour, as leather armour carries it. */
public final class Color {
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color WHITE = fromRGB(255, 255, 255);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        // No 0 to 255 check here; Bukkit throws on a value out of range.
        return new Color(red, green, blue);
    }

    @Override
    public String toString() {
        return "Color(" + red + "," + green + "," + blue + ")";
    }
}
