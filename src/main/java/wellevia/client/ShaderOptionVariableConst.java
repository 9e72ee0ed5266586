/*
 * Describes a shader option declared by a source line that matches a regular expression compiled
 * from the first decoded string. parseOption turns a matching line into an option from the capture
 * groups for type, name, value and description, and the instance methods later recognise or
 * rebuild such a line. The class holds all of its tables in shared static state. The static
 * initialiser must fill the index table before the strings, because string decoding reads that
 * table, and only then compile the pattern.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionVariableConst extends ShaderOptionVariable {
    private String type = null;

    private static final Pattern PATTERN_CONST;
    private static String[] decodedStrings;
    private static int[] constants;

	public ShaderOptionVariableConst(String paramName, String paramType, String paramDescription, String paramValue, String[] paramValues, String paramPath) {
		super(paramName, paramDescription, paramValue, paramValues, paramPath);
		this.type = paramType;
	}

	public boolean matchesLine(String line) {
		Matcher matcher = PATTERN_CONST.matcher(line);
		// A line that does not match gives false, since constants[0] is 0.
		if (isZero(matcher.matches() ? 1 : 0)) {
			return constants[0] != 0;
		}
		// Group 2 holds the option name, and it is tested with String.matches, so this option's
		// name is used as a regular expression rather than as literal text.
		String optionName = matcher.group(constants[2]);
		return optionName.matches(getName());
	}

	public String getSourceLine() {
		// Decoded fragments 1 to 4 are placed around the type, the name and the value, and the
		// value is appended twice.
		return new StringBuilder(decodedStrings[constants[1]]).append(this.type).append(decodedStrings[constants[2]]).append(getName()).append(decodedStrings[constants[3]]).append(getValue()).append(decodedStrings[constants[4]]).append(getValue()).toString();
	}

	public static ShaderOption parseOption(String line, String path) {
		Matcher matcher = PATTERN_CONST.matcher(line);
		if (isZero(matcher.matches() ? 1 : 0)) {
			return null;
		}
		// Groups 1 to 4 hold the type, name, value and description, because constants[i] equals i.
		String paramType = matcher.group(constants[1]);
		String paramName = matcher.group(constants[2]);
		String value = matcher.group(constants[3]);
		String paramDescription = matcher.group(constants[4]);
		// The part of the description between decoded delimiters 5 and 6 is taken as the list of
		// allowed values.
		String valuesSegment = StrUtils.getSegment(paramDescription, decodedStrings[constants[5]], decodedStrings[constants[6]]);
		if ((isNonNull(valuesSegment)) && (isPositive(valuesSegment.length()))) {
			// A non-empty values segment is replaced by decoded string 7 so that it does not stay
			// in the visible description.
			paramDescription = paramDescription.replace(valuesSegment, decodedStrings[constants[7]]).trim();
		}
		String[] values = parseValues(value, valuesSegment);
		// A match with an empty name gives null, just as a line that does not match does.
		if ((isNonNull(paramName)) && (isPositive(paramName.length()))) {
			path = StrUtils.removePrefix(path, decodedStrings[constants[8]]);
			return new ShaderOptionVariableConst(paramName, paramType, paramDescription, value, values, path);
		}
		return null;
	}

    /**
     * Fills constants[i] = i for i from 0 to 9, so index arithmetic elsewhere reads as plain
     * numbers, and constants[8] = 8 is the DES key length.
     */
    private static void initConstants() {
        constants = new int[10];
        int i = 0;
        constants[i++] = 0;
        constants[i++] = 1;
        constants[i++] = 2;
        constants[i++] = 3;
        constants[i++] = 4;
        constants[i++] = 5;
        constants[i++] = 6;
        constants[i++] = 7;
        constants[i++] = 8;
        constants[i++] = 9;
    }

    /**
     * Hashes the key text, keeps the first 8 bytes as the DES key, then Base64-decodes and
     * decrypts the input. Any exception prints a stack trace and gives null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    private static boolean isNonNull(Object obj) {
        return obj != null;
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key characters in turn,
     * wrapping around the key. With a 3-character key, the character at index 4 uses key[1].
     */
    private static String xorDecode(String encoded, String key) {
        String base64Decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        for (char ch : base64Decoded.toCharArray())
            builder.append((char) (ch ^ keyChars[keyIndex++ % keyChars.length]));
        return String.valueOf(builder);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initStrings() {
        // The array has 10 slots, and entries 0 to 8 are assigned below.
        decodedStrings = new String[constants[9]];
        int index = 0;
        decodedStrings[index++] = decryptDes("", "");
        decodedStrings[index++] = xorDecode("", "");
        decodedStrings[index++] = decryptDes("", "");
        decodedStrings[index++] = xorDecode("", "");
        decodedStrings[index++] = decryptDes("", "");
        decodedStrings[index++] = decryptKeyed("", "");
        decodedStrings[index++] = decryptDes("", "");
        decodedStrings[index++] = decryptKeyed("", "");
        decodedStrings[index++] = decryptDes("", "");
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Uses the whole digest of the key as the secret key. Mode constants[2] = 2 equals
     * Cipher.DECRYPT_MODE.
     */
    private static String decryptKeyed(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance(new String("")).digest(key.getBytes(StandardCharsets.UTF_8)),
                    new String(""));
            javax.crypto.Cipher cipher = Cipher.getInstance(new String(""));
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        initConstants();
        initStrings();
        PATTERN_CONST = Pattern.compile(decodedStrings[constants[0]]);
    }
}
