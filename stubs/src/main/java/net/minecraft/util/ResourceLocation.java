// Stand-in for the host game's class ResourceLocation: the name of a texture or other resource (the art is missing).
package net.minecraft.util;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    public String getResourcePath() {
        return path;
    }
}
