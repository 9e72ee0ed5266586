/*
 * Base for a shader uniform looked up by name. It remembers the program it was last bound to and
 * the uniform's location in that program. It queries the location again only when the program
 * changes, then calls onProgramChanged so the subclass can reset its cached value.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniformBase {

    private static int[] constants;
    private int program;
    private String name;
    /**
     * Starts at -1. GL reports -1 when the program has no active uniform of this name, so a
     * negative value means writes are skipped.
     */
    private int location;

    static {
        ShaderUniformBase.initConstants();
    }

    /**
     * True exactly when the location is non-negative, because constants[1] is 1 and constants[2]
     * works out to 0.
     */
    public boolean isDefined() {
        if (ShaderUniformBase.isLocationValid(this.location)) {
            return ShaderUniformBase.constants[1] != 0;
        }
        return ShaderUniformBase.constants[2] != 0;
    }

    public void setProgram(final int program) {
        // Binding the same program again does nothing, so the location lookup and the cache reset
        // happen only on a real change.
        if (ShaderUniformBase.isDifferent(this.program, program)) {
            this.program = program;
            this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
            // Runs after the location is updated, so subclasses drop values cached for the old
            // program.
            this.onProgramChanged();
        }
    }

    protected abstract void onProgramChanged();

    public String getName() {
        return this.name;
    }

    public int getProgram() {
        return this.program;
    }

    private static boolean isLocationValid(final int location) {
        return location >= 0;
    }

    public ShaderUniformBase(final String name) {
        // Both fields start at -1, so the first setProgram call with any valid program id counts
        // as a change.
        this.program = ShaderUniformBase.constants[0];
        this.location = ShaderUniformBase.constants[0];
        this.name = name;
    }

    public int getLocation() {
        return this.location;
    }

    private static void initConstants() {
        (ShaderUniformBase.constants = new int[3])[0] = -" ".length();
        ShaderUniformBase.constants[1] = " ".length();
        ShaderUniformBase.constants[2] = (0x93 ^ 0x82) & ~(0xB1 ^ 0x80);
    }

    private static boolean isDifferent(final int left, final int right) {
        return left != right;
    }
}
