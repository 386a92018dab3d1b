package org.bukkit;

/** Stand-in for the Bukkit API: colour codes in chat text. */
public final class ChatColor {
    private ChatColor() {
    }

    /** Turns altChar followed by a colour or format code into the section sign that chat uses. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        // The code letter keeps its case here; Bukkit lowercases it.
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
    }
}
