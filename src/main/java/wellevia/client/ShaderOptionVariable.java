package wellevia.client;

import java.util.Arrays;

import optifine.Config;

/** An option that takes one of a list of values. */
public class ShaderOptionVariable extends ShaderOption {
    public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
        super(name, description, value, values, value, path);
    }

    /**
     * The values of a segment such as "[a b c]" (its enclosing marks dropped), with the current value
     * first where the list lacks it; only the value without a segment.
     */
    public static String[] parseValues(String value, String valuesSegment) {
        if (valuesSegment == null) {
            return new String[] {value};
        }
        String inner = valuesSegment.trim();
        String[] values = inner.substring(1, inner.length() - 1).trim().split("\\s+");
        if (!Arrays.asList(values).contains(value)) {
            values = (String[]) Config.addObjectToArray(values, value);
        }
        return values;
    }
}
