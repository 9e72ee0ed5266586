// Stand-in for the host game's interface IImageBuffer: reworks a downloaded image and is told when it is there.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {
    BufferedImage parseUserSkin(BufferedImage image);

    void skinAvailable();
}
