package optifine;

import java.lang.reflect.Field;

/** Finds a field by some rule; null where there is none. */
public interface IFieldLocator {
    /**
     * Callers must check for null, since no exception signals a missing field.
     */
    Field getField();
}
