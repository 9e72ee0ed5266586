// Stand-in for the host game's class I18n: translates a key and formats it; no language files ship, so a key stands for its own text.
package net.minecraft.client.resources;

public class I18n {
    public static String format(String key, Object... args) {
        // Throws on a bad format pattern, where the game's returns an error text.
        return String.format(key, args);
    }
}
