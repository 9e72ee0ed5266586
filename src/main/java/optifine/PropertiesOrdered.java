package optifine;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Properties;

/** Properties that give their keys in the order they were put, as a properties file lists them. */
public class PropertiesOrdered extends Properties {
    private final Set<Object> keysOrdered = new LinkedHashSet<>();

    @Override
    public synchronized Object put(Object key, Object value) {
        // A key put again keeps its first place.
        keysOrdered.add(key);
        return super.put(key, value);
    }

    @Override
    public Set<Object> keySet() {
        // Drops keys removed from the table since they were put, so removal needs no override. The
        // returned view cannot be changed.
        keysOrdered.retainAll(super.keySet());
        return Collections.unmodifiableSet(keysOrdered);
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(keySet());
    }
}
