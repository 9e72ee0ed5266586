// Stand-in for the host game's class ThreadDownloadImageData: a texture downloaded on its own thread and handed to its image buffer; as all art, it binds blank.
package net.minecraft.client.renderer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import optifine.HttpPipeline;

public class ThreadDownloadImageData extends AbstractTexture {
    private final String imageUrl;
    private final IImageBuffer imageBuffer;
    /** Null while downloading, then whether the image came. */
    public volatile Boolean imageFound;
    /** Download through the client's pipelined connection (the patched host's way). */
    public boolean pipeline;

    /**
     * cacheFile is ignored; the host loads the image from it when present and writes downloads to
     * it.
     */
    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureResourceLocation,
            IImageBuffer imageBuffer) {
        this.imageUrl = imageUrl;
        this.imageBuffer = imageBuffer;
    }

    @Override
    public void loadTexture(IResourceManager resourceManager) {
        new Thread(() -> {
            try {
                byte[] bytes;
                if (pipeline) {
                    bytes = HttpPipeline.get(imageUrl, Minecraft.getMinecraft().getProxy());
                } else {
                    try (InputStream in = new URL(imageUrl).openStream()) {
                        bytes = in.readAllBytes();
                    }
                }
                imageBuffer.parseUserSkin(ImageIO.read(new ByteArrayInputStream(bytes)));
                imageFound = true;
                imageBuffer.skinAvailable();
            } catch (Exception e) {
                System.out.println("[WARN] Couldn't download the texture " + imageUrl + ": " + e);
                imageFound = false;
            }
        }, "Texture Downloader").start();
    }
}
