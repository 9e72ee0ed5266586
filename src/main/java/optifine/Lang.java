package optifine;

import net.minecraft.client.resources.I18n;

/** The game's translations, as the graphics parts read them. */
public class Lang {
    public static String get(String key) {
        return I18n.format(key);
    }

    /** The translation of the key, or the default where the key has none. */
    public static String get(String key, String defaultValue) {
        String text = I18n.format(key);
        return text.equals(key) ? defaultValue : text;
    }
}
