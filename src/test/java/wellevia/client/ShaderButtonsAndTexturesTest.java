/*
 * Checks that shader option buttons label themselves with their option's current value, and that
 * two texture classes set up the OpenGL state their results report. The antialiasing level is a
 * static setting shared by the client, so the test saves it first and restores it after. The
 * texture test runs inside Game.call, where a GL context exists, and deletes the texture it made.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.IntBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import host.Game;

class ShaderButtonsAndTexturesTest {
    @Test
    void buttonsLabelTheOptionsWithTheirValues() {
        int level = Shaders.configAntialiasingLevel;
        Shaders.configAntialiasingLevel = 4;
        GuiButtonEnumShaderOption aa = new GuiButtonEnumShaderOption(EnumShaderOption.ANTIALIASING, 0, 0, 160, 20);
        // Between the name and the value stands one of the button's own encrypted strings.
        assertTrue(aa.displayString.startsWith("shaders.antialiasing") && aa.displayString.endsWith("4x"));
        assertEquals(EnumShaderOption.ANTIALIASING.ordinal(), aa.id);
        Shaders.configAntialiasingLevel = 0;
        // The label does not follow the setting on its own; updateButtonText must be called to
        // turn level 0 into OFF.
        aa.updateButtonText();
        assertTrue(aa.displayString.endsWith("OFF"));
        Shaders.configAntialiasingLevel = level;
        assertTrue(new GuiButtonEnumShaderOption(EnumShaderOption.OLD_LIGHTING, 0, 0, 160, 20).displayString.endsWith("Default"));
        ShaderOption sun = new ShaderOptionSwitch("SUN", null, "true", null);
        GuiButtonShaderOption button = new GuiButtonShaderOption(7, 0, 0, 160, 20, sun, "Sun: ON");
        assertEquals("Sun: ON", button.displayString);
        assertEquals(sun, button.getShaderOption());
    }

    @Test
    void defaultTextureUploadsOneWhitePixelAndCustomTextureNamesItsUnitPathAndGlTexture() throws Exception {
        int pixel = Game.call(() -> {
            DefaultTexture texture = new DefaultTexture();
            String text = new CustomTexture(2, "/shaders/noise.png", texture).toString();
            // The string is checked only for the unit 2, the path and the GL id, in that order,
            // with non-digit text between them.
            assertTrue(text.matches("\\D*2\\D+/shaders/noise\\.png\\D+" + texture.getGlTextureId()), text);
            IntBuffer pixels = BufferUtils.createIntBuffer(16);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getGlTextureId());
            // Reading back as BGRA with the reversed 8-8-8-8 packing yields one int in ARGB order,
            // so opaque white is 0xFFFFFFFF.
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
            GL11.glDeleteTextures(texture.getGlTextureId());
            return pixels.get(0);
        });
        assertEquals(0xFFFFFFFF, pixel);
    }
}
