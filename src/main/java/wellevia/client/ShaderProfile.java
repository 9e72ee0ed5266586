package wellevia.client;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named set of option values that a pack offers as one choice. */
public class ShaderProfile {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void addOptionValue(String option, String value) {
        values.put(option, value);
    }

    public String[] getOptions() {
        return values.keySet().toArray(new String[0]);
    }

    public String getValue(String option) {
        return values.get(option);
    }
}
