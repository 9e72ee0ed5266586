/*
 * Wraps one reflected field that is found by a pluggable locator: a fixed Field, a name in a
 * reflected class, or the n-th field of a given type. The constructor resolves the field at once
 * and caches the result, whether found or not. The value accessors hand this object to Reflector,
 * which goes through the cached field.
 */
package optifine;

import java.lang.reflect.Field;

public class ReflectorField {
    /**
     * The strategy that does the one-time search; it is called only from getTargetField.
     */
    private IFieldLocator fieldLocator;
    private boolean checked;
    private Field targetField;
    private static int[] intConstants;

    public ReflectorField(final IFieldLocator fieldLocator) {
        this.fieldLocator = null;
        this.checked = (ReflectorField.intConstants[0] != 0);
        this.targetField = null;
        this.fieldLocator = fieldLocator;
        // Resolves eagerly, so exists and the accessors later read the cached result.
        this.getTargetField();
        "".length();
    }

    public ReflectorField(final Field targetField) {
        this(new FieldLocatorFixed(targetField));
    }

    public ReflectorField(final ReflectorClass reflectorClass, final String targetFieldName) {
        this(new FieldLocatorName(reflectorClass, targetFieldName));
    }

    public ReflectorField(final ReflectorClass reflectorClass, final Class targetFieldType) {
        // Uses index 0, the first field of the given type.
        this(reflectorClass, targetFieldType, ReflectorField.intConstants[0]);
    }

    public ReflectorField(final ReflectorClass reflectorClass, final Class targetFieldType, final int targetFieldIndex) {
        this(new FieldLocatorType(reflectorClass, targetFieldType, targetFieldIndex));
    }

    public Field getTargetField() {
        if (this.checked) {
            return this.targetField;
        }
        // Marked as checked before the locator runs, so a null result is cached and the locator is
        // never asked again.
        this.checked = (ReflectorField.intConstants[1] != 0);
        this.targetField = this.fieldLocator.getField();
        if (this.targetField != null) {
            // Makes non-public fields readable and writable through this object.
            this.targetField.setAccessible(ReflectorField.intConstants[1] != 0);
        }
        return this.targetField;
    }

    public boolean exists() {
        if (this.getTargetField() != null) {
            return ReflectorField.intConstants[1] != 0;
        }
        return ReflectorField.intConstants[0] != 0;
    }

    public Object getValue() {
        // Passes null as the owning object, unlike setValue(Object, Object), which takes the
        // instance explicitly.
        return Reflector.getFieldValue(null, this);
    }

    public void setValue(final Object value) {
        Reflector.setFieldValue(null, this, value);
        "".length();
    }

    public void setValue(final Object object, final Object value) {
        Reflector.setFieldValue(object, this, value);
        "".length();
    }

    static {
        initIntConstants();
    }

    // Table of small integers: 0 and 1
    private static void initIntConstants() {
        (ReflectorField.intConstants = new int[2])[0] = ((0x8D ^ 0x89 ^ (0x84 ^ 0x81)) & (45 + 64 - 106 + 138 ^ 27 + 122 - 69 + 34 ^ -" ".length()));
        ReflectorField.intConstants[1] = " ".length();
    }
}
