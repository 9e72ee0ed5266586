package optifine;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Reads and writes through the reflection handles. */
public class Reflector {
    /** True where the two lists of parameter types are the same. */
    public static boolean matchesTypes(Class[] types, Class[] otherTypes) {
        // True for the same length with each pair equal. Two nulls also match.
        return Arrays.equals(types, otherTypes);
    }

    /** The field's value in the object (null for a static field), or null where it cannot be read. */
    public static Object getFieldValue(Object object, ReflectorField reflectorField) {
        try {
            Field field = reflectorField.getTargetField();
            // A missing field reads as null, the same as a field that holds null.
            return field == null ? null : field.get(object);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public static boolean setFieldValue(Object object, ReflectorField reflectorField, Object value) {
        try {
            Field field = reflectorField.getTargetField();
            if (field == null) {
                return false;
            }
            field.set(object, value);
            return true;
        } catch (Throwable t) {
            // Any failure, such as a value of the wrong type, is printed and reported as false.
            t.printStackTrace();
            return false;
        }
    }
}
