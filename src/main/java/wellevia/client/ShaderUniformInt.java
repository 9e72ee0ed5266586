/*
 * An integer uniform that caches the last value sent with glUniform1iARB. It skips the call when
 * the location is negative or the value equals the cache.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformInt extends ShaderUniformBase {

    private static int[] constants;
    private int value;

    private static boolean isLocationValid(final int location) {
        return location >= 0;
    }

    @Override
    protected void onProgramChanged() {
        // Resets the cache to -1, the same value set at construction, so any later value other
        // than -1 is sent to the new program.
        this.value = ShaderUniformInt.constants[0];
    }

    private static boolean isDifferent(final int left, final int right) {
        return left != right;
    }

    public ShaderUniformInt(final String name) {
        super(name);
        this.value = ShaderUniformInt.constants[0];
    }

    public int getValue() {
        return this.value;
    }

    private static void initConstants() {
        (ShaderUniformInt.constants = new int[1])[0] = -" ".length();
    }

    static {
        initConstants();
    }

    public void setValue(final int value) {
        // Both checks must pass. For example, with location 3 and cache 5, setValue(5) does
        // nothing and setValue(6) uploads.
        if (ShaderUniformInt.isLocationValid(this.getLocation()) && ShaderUniformInt.isDifferent(this.value, value)) {
            ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
            Shaders.checkGLError(this.getName());
            "".length();
            this.value = value;
        }
    }
}
