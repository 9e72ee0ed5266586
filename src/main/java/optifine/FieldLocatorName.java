/*
 * Finds a field by name on the class resolved by a ReflectorClass and makes it accessible before
 * returning it. The lookup runs again on every getField call. A missing class returns null without
 * logging; a missing field logs the class and field name; any other error prints a trace. Every
 * failure yields null. The static block fills constantInts before initStrings, since the table
 * size, indexes, cipher mode and key length come from it.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorName implements IFieldLocator {
    /**
     * Two message fragments used only by the missing-field log in getField.
     */
    private static String[] decodedStrings;
    private ReflectorClass reflectorClass;
    private static int[] constantInts;
    private String targetFieldName;

    static {
        initIntConstants();
        initStrings();
    }

    public FieldLocatorName(ReflectorClass reflectorClass,
            String targetFieldName) {
        this.reflectorClass = null;
        this.targetFieldName = null;
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
    }

    private static void initStrings() {
        // Slot 2 is "  ".length(), 2: room for the two fragments.
        decodedStrings = new String[FieldLocatorName.constantInts[2]];
        FieldLocatorName.decodedStrings[FieldLocatorName.constantInts[1]] = decryptDes("",
                "");
        FieldLocatorName.decodedStrings[FieldLocatorName.constantInts[0]] = decryptDes("",
                "");
    }

    private static void initIntConstants() {
        FieldLocatorName.constantInts = new int[4];
        // Slot 0 is 1, used as true and as the second string index; the slot 1 expression
        // evaluates to 0 and gives the first string index.
        FieldLocatorName.constantInts[0] = " ".length();
        FieldLocatorName.constantInts[1] = ((0x4A ^ 0x79) & ~(0xB1 ^ 0x86));
        FieldLocatorName.constantInts[2] = "  ".length();
        FieldLocatorName.constantInts[3] = (0xa1 ^ 0xb1 ^ (0x82 ^ 0x9a));
    }

    private static String decryptDes(String encrypted,
            String key) {
        try {
            // The digest of the key text is cut to the length in slot 5 to form the DES key.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    FieldLocatorName.constantInts[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Slot 2 equals Cipher.DECRYPT_MODE; on any exception the method prints the trace and
            // returns null.
            cipher.init(FieldLocatorName.constantInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    @Override
    public Field getField() {
        // Resolved on each call; a null target class is returned as null without logging.
        Class theClass = this.reflectorClass.getTargetClass();
        if (isNull(theClass)) {
            return null;
        }
        try {
            // getDeclaredField sees only fields declared on this class itself, not inherited ones.
            Field field = theClass.getDeclaredField(this.targetFieldName);
            // Slot 0 is 1, so this passes true and lets callers read and write private fields.
            field.setAccessible((FieldLocatorName.constantInts[0] != 0));
            return field;
        } catch (NoSuchFieldException e) {
            // Message is fragment 0, then the class name, then fragment 1, then the requested
            // field name.
            Config.log(String
                    .valueOf(new StringBuilder(FieldLocatorName.decodedStrings[FieldLocatorName.constantInts[1]])
                            .append(theClass.getName())
                            .append(FieldLocatorName.decodedStrings[FieldLocatorName.constantInts[0]])
                            .append(this.targetFieldName)));
            return null;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
