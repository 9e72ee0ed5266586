/*
 * Builds a fixed number of field handles for the fields of one type in a reflected class, where
 * handle i locates the i-th field of that type. The handles are created eagerly in the
 * constructor, and only when the class resolves and a type is given. Otherwise no array exists,
 * the count stays 0 and every lookup returns null.
 */
package optifine;

public class ReflectorFields {
    private ReflectorField[] reflectorFields;
    private ReflectorClass reflectorClass;
    private Class fieldType;
    /**
     * Left at the default 0 when the class is missing or the type is null, even if a larger count
     * was asked for.
     */
    private int fieldCount;
    private static int[] intConstants;

    public ReflectorFields(final ReflectorClass reflectorClass, final Class fieldType, final int fieldCount) {
        this.reflectorClass = reflectorClass;
        this.fieldType = fieldType;
        if (reflectorClass.exists() && fieldType != null) {
            // A negative fieldCount makes this allocation throw NegativeArraySizeException.
            this.reflectorFields = new ReflectorField[fieldCount];
            this.fieldCount = fieldCount;
            int i = ReflectorFields.intConstants[0];
            "".length();
            if ((0x85 ^ 0x9D ^ (0x66 ^ 0xC)) < "  ".length()) {
                throw null;
            }
            while (i < this.reflectorFields.length) {
                // Example: fieldCount 3 creates handles for field indices 0, 1 and 2 of fieldType;
                // each resolves on its own and may be absent.
                this.reflectorFields[i] = new ReflectorField(reflectorClass, fieldType, i);
                ++i;
            }
        }
    }

    public int getFieldCount() {
        return this.fieldCount;
    }

    public ReflectorField getReflectorField(final int index) {
        ReflectorField reflectorField;
        // An index out of bounds or a missing array gives null instead of an exception, so callers
        // must check for null.
        if (this.reflectorFields != null && index >= 0 && index < this.reflectorFields.length) {
            reflectorField = this.reflectorFields[index];
            "".length();
            if (-" ".length() > (0x71 ^ 0x75)) {
                return null;
            }
        }
        else {
            reflectorField = null;
        }
        return reflectorField;
    }

    public ReflectorClass getReflectorClass() {
        return this.reflectorClass;
    }

    public Class getFieldType() {
        return this.fieldType;
    }

    static {
        initIntConstants();
    }

    // Table of small integers: 0
    private static void initIntConstants() {
        (ReflectorFields.intConstants = new int[1])[0] = (0xD8 ^ 0x96 ^ " ".length()) & (0xC4 ^ 0x84 ^ (0xA8 ^ 0xA7) ^ -" ".length());
    }
}
