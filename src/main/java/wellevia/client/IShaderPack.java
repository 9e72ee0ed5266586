package wellevia.client;

import java.io.InputStream;

/** A shader pack: its name and the files and folders it holds. */
public interface IShaderPack {
    String getName();

    InputStream getResourceAsStream(String name);

    boolean hasDirectory(String name);

    void close();
}
