/*
 * A GuiButton that also holds a ShaderOption, returned by getShaderOption; the label text is
 * passed in unchanged rather than derived from the option.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption
extends GuiButton {
    private ShaderOption shaderOption = null;

    public ShaderOption getShaderOption() {
        return this.shaderOption;
    }

    public GuiButtonShaderOption(int buttonId, int x, int y, int widthIn, int heightIn, ShaderOption shaderOption, String text) {
        super(buttonId, x, y, widthIn, heightIn, text);
        this.shaderOption = null;
        this.shaderOption = shaderOption;
    }
}
