package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

/**
 * The graphics parts' shared helpers: the game and its settings, logging, parsing, arrays and
 * resources.
 */
public class Config {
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
        System.out.println("[INFO] " + message);
    }

    public static void dbg(String message) {
        System.out.println("[DEBUG] " + message);
    }

    public static void warn(String message) {
        System.out.println("[WARN] " + message);
    }

    /** The text as an int, or the default where it is none. */
    public static int parseInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            return text == null ? defaultValue : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double limit(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The elements, each as its string, separated by ", ". */
    public static String arrayToString(Object[] array) {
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
        try (InputStream in = getResourceStream(resourceManager, location)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
