/*
 * Picks the N-th field, counted from zero, among the fields declared on a ReflectorClass's target
 * class whose type is exactly a given Class. getField walks getDeclaredFields in array order and
 * counts only type matches. It returns the match whose count equals targetFieldIndex after making
 * it accessible. If the walk ends first, it logs the class, type and index and returns null. The
 * log fragments are decoded once in the static block, which must run initIntConstants first.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorType implements IFieldLocator {
    /**
     * Zero-based position among fields of targetFieldType; the two-argument constructor passes
     * slot 0, the first match.
     */
    private int targetFieldIndex;
    private ReflectorClass reflectorClass;
    /**
     * Slot 0 evaluates to 0 and is the start value and default index; 1 is true; 2 is
     * Cipher.DECRYPT_MODE; 4 sizes the string table; 5 is the DES key length.
     */
    private static int[] constantInts;
    private Class targetFieldType;
    private static String[] decodedStrings;

    private static void initStrings() {
        // Four fragments placed between the class, type and index in the not-found log; an entry
        // is null if its decoding failed.
        decodedStrings = new String[FieldLocatorType.constantInts[4]];
        FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[0]] = decryptBlowfish(
                "", "");
        // This entry uses the XOR scheme rather than a cipher.
        FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[1]] = xorDecode("",
                "");
        FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[2]] = decryptBlowfish(
                "", "");
        FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[3]] = decryptDes("",
                "");
    }

    private static boolean isSameReference(Object first, Object second) {
        // Identity comparison of Class objects: a field matches only if its type is exactly
        // targetFieldType, so int.class differs from Integer.class and subclasses do not match.
        return first == second;
    }

    static {
        initIntConstants();
        initStrings();
    }

    private static void initIntConstants() {
        FieldLocatorType.constantInts = new int[6];
        FieldLocatorType.constantInts[0] = ((0xA7 ^ 0xAF) & ~(0xB7 ^ 0xBF));
        FieldLocatorType.constantInts[1] = " ".length();
        FieldLocatorType.constantInts[2] = "  ".length();
        FieldLocatorType.constantInts[3] = "   ".length();
        FieldLocatorType.constantInts[4] = (0xb0 ^ 0xb4);
        FieldLocatorType.constantInts[5] = (0x33 ^ 0x3b);
    }

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType) {
        // Delegates with slot 0 as the index, selecting the first field of the type.
        this(reflectorClass, targetFieldType, FieldLocatorType.constantInts[0]);
    }

    @Override
    public Field getField() {
        // Resolved on each call; a null class returns null without logging.
        Class targetClass = this.reflectorClass.getTargetClass();
        if (isNull(targetClass)) {
            return null;
        }
        try {
            Field[] declaredFields = targetClass.getDeclaredFields();
            // index counts type matches seen so far, while i scans every declared field.
            int index = FieldLocatorType.constantInts[0];
            int i = FieldLocatorType.constantInts[0];
            "".length();
            if (-" ".length() > "  ".length()) {
                return null;
            }
            // Example: declared (int a, String s, int b), type int, target 1: a matches with index
            // 0, which is not 1, so index becomes 1; s is skipped; b matches with index 1 and is
            // returned.
            while (!isGreaterOrEqual(i, declaredFields.length)) {
                Field field = declaredFields[i];
                if (isSameReference(field.getType(), this.targetFieldType)) {
                    if (intEquals(index, this.targetFieldIndex)) {
                        // Slot 1 is 1, so the returned field is made accessible.
                        field.setAccessible((FieldLocatorType.constantInts[1] != 0));
                        return field;
                    }
                    ++index;
                }
                ++i;
            }
            // Reached only when fewer than targetFieldIndex + 1 fields have the type; message is
            // fragment 0, class name, fragment 1, type, fragment 2, index, fragment 3.
            Config.log(String.valueOf(new StringBuilder(FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[0]])
                    .append(targetClass.getName())
                    .append(FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[1]])
                    .append(this.targetFieldType)
                    .append(FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[2]])
                    .append(this.targetFieldIndex)
                    .append(FieldLocatorType.decodedStrings[FieldLocatorType.constantInts[3]])));
            return null;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String encrypted,
            String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Slot 2 selects Cipher.DECRYPT_MODE; any exception prints the trace and returns null.
            cipher.init(FieldLocatorType.constantInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean intEquals(int first, int second) {
        return first == second;
    }

    private static String xorDecode(String data,
            String key) {
        // The input is Base64-decoded to UTF-8 text first, and the XOR works on its chars.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = FieldLocatorType.constantInts[0];
        char[] cs;
        int length = (cs = data.toCharArray()).length;
        int i = FieldLocatorType.constantInts[0];
        while (isLessThan(i, length)) {
            char aChar = cs[i];
            // The key repeats: with key "ab", chars 0, 1 and 2 are XORed with 'a', 'b' and 'a' in
            // turn, since keyIndex % 2 cycles 0, 1, 0.
            sb.append((char) (aChar ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String encrypted,
            String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            FieldLocatorType.constantInts[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(FieldLocatorType.constantInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType,
            int targetFieldIndex) {
        this.reflectorClass = null;
        this.targetFieldType = null;
        // Stores the arguments without checks; a null reflectorClass only fails later, when
        // getField calls it.
        this.reflectorClass = reflectorClass;
        this.targetFieldType = targetFieldType;
        this.targetFieldIndex = targetFieldIndex;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isGreaterOrEqual(int first, int second) {
        return first >= second;
    }

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }
}
