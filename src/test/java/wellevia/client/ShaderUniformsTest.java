/*
 * Links a real fragment shader with an int uniform and a vec4 uniform. Checks that the uniform
 * wrappers upload a value only when it differs from the last one they sent. Values are also
 * written straight to GL behind the wrappers, then read back with glGetUniformARB to see whether a
 * wrapper call reached the program. The program stays in use while values are set, since glUniform
 * calls write to the current program.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;

import host.Game;

class ShaderUniformsTest {
    @Test
    void uniformsUploadToARealProgramOnlyWhenTheValueChanges() throws Exception {
        Game.call(() -> {
            int shader = ARBShaderObjects.glCreateShaderObjectARB(ARBFragmentShader.GL_FRAGMENT_SHADER_ARB);
            ARBShaderObjects.glShaderSourceARB(shader,
                    "uniform int level; uniform vec4 tint; void main() { gl_FragColor = tint * float(level); }");
            ARBShaderObjects.glCompileShaderARB(shader);
            int program = ARBShaderObjects.glCreateProgramObjectARB();
            ARBShaderObjects.glAttachObjectARB(program, shader);
            ARBShaderObjects.glLinkProgramARB(program);
            ARBShaderObjects.glUseProgramObjectARB(program);
            ShaderUniformInt level = new ShaderUniformInt("level");
            ShaderUniformFloat4 tint = new ShaderUniformFloat4("tint");
            // Each wrapper is bound to the program before use, and isDefined then shows that both
            // names were found in it.
            level.setProgram(program);
            tint.setProgram(program);
            assertTrue(level.isDefined() && tint.isDefined());
            IntBuffer intValue = BufferUtils.createIntBuffer(16);
            FloatBuffer floatValues = BufferUtils.createFloatBuffer(16);
            level.setValue(3);
            ARBShaderObjects.glGetUniformARB(program, level.getLocation(), intValue);
            assertEquals(3, intValue.get(0));
            // Set behind the uniform's back: the same value again is not uploaded, a new one is.
            ARBShaderObjects.glUniform1iARB(level.getLocation(), 9);
            level.setValue(3);
            ARBShaderObjects.glGetUniformARB(program, level.getLocation(), intValue);
            assertEquals(9, intValue.get(0));
            level.setValue(4);
            ARBShaderObjects.glGetUniformARB(program, level.getLocation(), intValue);
            assertEquals(4, intValue.get(0));
            tint.setValue(0.25f, 0.5f, 0.75f, 1.0f);
            // The vec4 repeats the check. After the tint is zeroed directly, setting the same
            // values leaves z at 0, while a new z of 0.5 goes through.
            ARBShaderObjects.glUniform4fARB(tint.getLocation(), 0, 0, 0, 0);
            tint.setValue(0.25f, 0.5f, 0.75f, 1.0f);
            ARBShaderObjects.glGetUniformARB(program, tint.getLocation(), floatValues);
            assertEquals(0.0f, floatValues.get(2));
            tint.setValue(0.25f, 0.5f, 0.5f, 1.0f);
            ARBShaderObjects.glGetUniformARB(program, tint.getLocation(), floatValues);
            assertEquals(0.5f, floatValues.get(2));
            // The program is unbound and both objects deleted, so no GL objects outlive the test.
            ARBShaderObjects.glUseProgramObjectARB(0);
            ARBShaderObjects.glDeleteObjectARB(program);
            ARBShaderObjects.glDeleteObjectARB(shader);
            return null;
        });
    }
}
