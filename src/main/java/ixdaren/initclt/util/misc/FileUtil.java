package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

/**
 * Text files in the client's folder, a folder named after the client in the game's folder.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Every name resolves under the client's folder, and a name with separators reaches into
     * subfolders.
     */
    private static File file(String name) {
        return new File(new File(Minecraft.getMinecraft().mcDataDir, Client.CLIENT_NAME), name);
    }

    public static boolean exists(String name) {
        return file(name).isFile();
    }

    /** The file's text; empty when there is no such file. */
    public static String loadFile(String name) {
        try {
            return exists(name) ? new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the text, over the file's old text only when overwrite is set. */
    public static void saveFile(String name, boolean overwrite, String text) {
        File file = file(name);
        // An existing entry of any kind, even a folder, is kept when overwrite is unset.
        if (file.exists() && !overwrite) {
            return;
        }
        try {
            // Makes the client's folder on the first save. A failed mkdirs shows up as the write's
            // IOException.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
