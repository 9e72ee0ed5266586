package optifine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Finds fields by their type, value and order of declaration. */
public class ReflectorRaw {
    /** The fields of the given type whose value in the object equals the given value. */
    public static Field[] getFields(Object object, Field[] fields, Class fieldType, Object value) {
        List<Field> found = new ArrayList<>();
        try {
            for (Field field : fields) {
                // Exact type only: subclasses and boxed forms do not match.
                if (field.getType() == fieldType) {
                    field.setAccessible(true);
                    // A null value or a failed read ends the search with null, not an empty array.
                    if (value.equals(field.get(object))) {
                        found.add(field);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return found.toArray(new Field[found.size()]);
    }

    /** The index-th field of the given type declared after the given field, or null. */
    public static Field getFieldAfter(Class cls, Field field, Class fieldType, int index) {
        Field[] fields = cls.getDeclaredFields();
        // If the given field is not among the declared ones, the search starts past the end and
        // finds nothing.
        int position = fields.length;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].equals(field)) {
                position = i;
                break;
            }
        }
        for (int i = position + 1; i < fields.length; i++) {
            // index counts down only on fields of the type, so index 0 is the first such field
            // after the given one.
            if (fields[i].getType() == fieldType && index-- == 0) {
                fields[i].setAccessible(true);
                return fields[i];
            }
        }
        return null;
    }
}
