/*
 * Supplies a one-pixel texture that is set up through ShadersTex as soon as it is constructed. The
 * constructor passes a null resource manager to loadTexture, which never reads that parameter.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture
{
    public DefaultTexture()
    {
        this.loadTexture(null);
    }

    @Override
    public void loadTexture(IResourceManager resourceManager)
    {
        // 1x1 image filled with -1 (opaque white)
        int[] image = ShadersTex.createAIntImage(constants[0], constants[1]);
        // Width and height are 1; constants[2] is 0 (0x27 masked with its complement), so both
        // boolean flags passed are false.
        ShadersTex.setupTexture(this.getMultiTexID(), image, constants[0], constants[0], constants[2] != 0, constants[2] != 0);
    }
    private static void initConstants() {
        constants = new int[3];
        constants[0] = " ".length();
        constants[1] = -" ".length();
        constants[2] = (0xa9 ^ 0x8e) & ~(0x61 ^ 0x46);
    }
    static {
        initConstants();
    }
    private static int[] constants;
}
