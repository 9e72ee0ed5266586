package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

/**
 * The graphics parts' shared helpers: the game and its settings, logging, parsing, arrays and
 * resources.
 */
public class Config {
    /** The GL version and vendor, for the version check; the stand-in host sets none. */
    public static String openGlVersion = null;
    public static String openGlVendor = null;
    /** A release newer than this one, as the version check found it. */
    public static String newRelease = null;

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static GameSettings getGameSettings() {
        return getMinecraft().gameSettings;
    }

    public static boolean isMinecraftThread() {
        return getMinecraft().isCallingFromMinecraftThread();
    }

    public static boolean isCustomFonts() {
        return getGameSettings().ofCustomFonts;
    }

    public static void log(String message) {
        // All levels go to standard out, told apart only by the prefix.
        System.out.println("[INFO] " + message);
    }

    public static void dbg(String message) {
        System.out.println("[DEBUG] " + message);
    }

    public static void warn(String message) {
        System.out.println("[WARN] " + message);
    }

    /** The text, or "" for null. */
    public static String normalize(String text) {
        return text == null ? "" : text;
    }

    /** The text as an int, or the default where it is none. */
    public static int parseInt(String text, int defaultValue) {
        try {
            // Surrounding spaces are trimmed. Null, empty or non-numeric text gives the default.
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            // Float.parseFloat also accepts forms such as "1e3", "NaN" and "Infinity".
            return text == null ? defaultValue : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double limit(double value, double min, double max) {
        // Where min exceeds max the result is always min. A NaN value comes back as NaN.
        return Math.max(min, Math.min(max, value));
    }

    /** The elements, each as its string, separated by ", ". */
    public static String arrayToString(Object[] array) {
        // Null gives "", the same as an empty array. Null elements print as "null".
        if (array == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            builder.append(i > 0 ? ", " : "").append(array[i]);
        }
        return builder.toString();
    }

    /** A new array of the same type, one longer, with the object at the end. */
    public static Object[] addObjectToArray(Object[] array, Object object) {
        // Keeps the runtime component type, so a String[] comes back as a String[]. A null array
        // throws, and an object of another type throws ArrayStoreException.
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = object;
        return result;
    }

    public static IResourceManager getResourceManager() {
        return getMinecraft().getResourceManager();
    }

    public static InputStream getResourceStream(IResourceManager resourceManager, ResourceLocation location)
            throws IOException {
        return resourceManager.getResource(location).getInputStream();
    }

    public static boolean hasResource(IResourceManager resourceManager, ResourceLocation location) {
        // Opening the stream is the check, and the stream is closed at once. Any IOException, a
        // missing resource included, counts as absent.
        try (InputStream in = getResourceStream(resourceManager, location)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean hasResource(ResourceLocation location) {
        return hasResource(getResourceManager(), location);
    }

    /** The parts of the text between any of the delimiter characters. */
    public static String[] tokenize(String text, String delimiters) {
        // Empty parts are dropped: "a,,b" split on "," gives two tokens. Null text throws.
        StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
        String[] tokens = new String[tokenizer.countTokens()];
        for (int i = 0; i < tokens.length; i++) {
            tokens[i] = tokenizer.nextToken();
        }
        return tokens;
    }

    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        // Reads to the end of the stream and leaves it open.
        return in.readAllBytes();
    }

    public static String readInputStream(InputStream in) throws IOException {
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Above 0 where the first release is the later one. */
    public static int compareRelease(String first, String second) {
        // Compares as plain text, one char at a time: "B5" is above "B10".
        return first.compareTo(second);
    }

    public static void setNewRelease(String release) {
        newRelease = release;
    }
}
