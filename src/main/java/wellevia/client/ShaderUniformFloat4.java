/*
 * A four-float uniform that caches the last components it uploaded. It calls glUniform4fARB only
 * when the uniform exists in the current program and at least one component differs from the
 * cache.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformFloat4 extends ShaderUniformBase {

    private static int[] constants;
    private float[] values;

    static {
        ShaderUniformFloat4.initConstants();
    }

    @Override
    protected void onProgramChanged() {
        // The cache is set to zeros because values uploaded to the previous program don't carry
        // over. A later setValue of four zeros is then treated as unchanged and not sent.
        this.values[0] = 0.0f;
        this.values[1] = 0.0f;
        this.values[2] = 0.0f;
        this.values[3] = 0.0f;
    }

    public ShaderUniformFloat4(final String name) {
        super(name);
        // The length expression works out to 132 ^ 128 = 4, one slot per component.
        this.values = new float[ShaderUniformFloat4.constants[0]];
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static int compareFloats(final float left, final float right) {
        return (left > right) ? 1 : ((left == right) ? 0 : -1);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    public void setValue(final float v0, final float v1, final float v2, final float v3) {
        // constants[1] to constants[4] are the indexes 0 to 3. compareFloats returns -1 when
        // either side is NaN, so a NaN component always counts as changed and is sent.
        if (ShaderUniformFloat4.isNonNegative(this.getLocation()) && (!ShaderUniformFloat4.isZero(ShaderUniformFloat4.compareFloats(this.values[ShaderUniformFloat4.constants[1]], v0)) || !ShaderUniformFloat4.isZero(ShaderUniformFloat4.compareFloats(this.values[ShaderUniformFloat4.constants[2]], v1)) || !ShaderUniformFloat4.isZero(ShaderUniformFloat4.compareFloats(this.values[ShaderUniformFloat4.constants[3]], v2)) || ShaderUniformFloat4.isNonZero(ShaderUniformFloat4.compareFloats(this.values[ShaderUniformFloat4.constants[4]], v3)))) {
            ARBShaderObjects.glUniform4fARB(this.getLocation(), v0, v1, v2, v3);
            Shaders.checkGLError(this.getName());
            "".length();
            // The cache is written only after the upload call, so it mirrors what was last sent to
            // GL.
            this.values[ShaderUniformFloat4.constants[1]] = v0;
            this.values[ShaderUniformFloat4.constants[2]] = v1;
            this.values[ShaderUniformFloat4.constants[3]] = v2;
            this.values[ShaderUniformFloat4.constants[4]] = v3;
        }
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    private static void initConstants() {
        (ShaderUniformFloat4.constants = new int[5])[0] = 89 + 61 - 123 + 105 ^ 51 + 73 - 65 + 69;
        ShaderUniformFloat4.constants[1] = (0x2B ^ 0x1C) & ~(0x4A ^ 0x7D);
        ShaderUniformFloat4.constants[2] = " ".length();
        ShaderUniformFloat4.constants[3] = "  ".length();
        ShaderUniformFloat4.constants[4] = "   ".length();
    }

    /**
     * Returns the cache array itself, so a caller that changes it also changes what later setValue
     * calls compare against.
     */
    public float[] getValues() {
        return this.values;
    }
}
