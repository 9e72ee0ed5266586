// Stand-in for the host game's class ImageBufferDownload: the skins' image buffer; the client only creates one.
package net.minecraft.client.renderer;

/**
 * Unlike the host, this stub does not implement IImageBuffer.
 */
public class ImageBufferDownload {
}
