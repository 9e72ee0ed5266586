/*
 * Locates a boolean field of Minecraft by probing live values. It sets the public renderChunksMany
 * flag true and then false, and keeps the boolean fields that appear in both scans, so that only a
 * field moving with the flag is left. That field must be unique. getField then asks ReflectorRaw
 * for the boolean field declared after it, and returns it or logs a message from the decoded
 * strings and returns null. The static block must fill constantInts before initStrings, because
 * the table size, indexes and cipher mode all read from it.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class FieldLocatorActionKeyF3 implements IFieldLocator {
    /**
     * Small-value table shared by every method: slot 1 is " ".length(), 1; slots 2 and 3 are 2 and
     * 3; slot 4 sizes the string table and slot 5 is the DES key length.
     */
    private static int[] constantInts;
    /**
     * Message fragments for the two failure logs in getField; an entry is null if its decryption
     * failed.
     */
    private static String[] decodedStrings;

    private static void initStrings() {
        // Slots 0 and 1 hold the prefix and suffix for a missing renderChunksMany; slots 2 and 3
        // hold those for a missing target field.
        decodedStrings = new String[FieldLocatorActionKeyF3.constantInts[4]];
        FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[0]] = decryptBlowfish(
                "", "LjmeT");
        FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[1]] = decryptDes(
                "",
                "");
        FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[2]] = decryptDes("",
                "");
        FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[3]] = decryptBlowfish("",
                "bbspu");
    }

    private static String decryptBlowfish(String encrypted,
            String key) {
        try {
            // The whole digest of the key text becomes the Blowfish key; the input is
            // Base64-decoded, decrypted and read back as UTF-8.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Slot 2 is "  ".length(), 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(FieldLocatorActionKeyF3.constantInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown digest name, bad Base64 or bad padding, prints the
            // trace and yields null instead of throwing out of class initialisation.
            e.printStackTrace();
            return null;
        }
    }

    static {
        // Order matters: initStrings reads constantInts for the table size, the indexes and the
        // cipher mode.
        initIntConstants();
        initStrings();
    }

    @Override
    public Field getField() {
        Class targetClass = Minecraft.class;
        Field fieldRenderChunksMany = getFieldRenderChunksMany();
        // Null means the probe did not find exactly one field that followed the flag.
        if (isNull(fieldRenderChunksMany)) {
            // Message is fragment 0, then the class name, then fragment 1.
            Config.log(String
                    .valueOf(new StringBuilder(FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[0]])
                            .append(targetClass.getName())
                            .append(FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[1]])));
            return null;
        }
        // The wanted field is the first boolean field declared after renderChunksMany
        Field fieldActionKeyF3 = ReflectorRaw.getFieldAfter(Minecraft.class,
                fieldRenderChunksMany, Boolean.TYPE, FieldLocatorActionKeyF3.constantInts[0]);
        if (isNull(fieldActionKeyF3)) {
            // Same layout as the first log, using fragments 2 and 3.
            Config.log(String
                    .valueOf(new StringBuilder(FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[2]])
                            .append(targetClass.getName())
                            .append(FieldLocatorActionKeyF3.decodedStrings[FieldLocatorActionKeyF3.constantInts[3]])));
            return null;
        }
        return fieldActionKeyF3;
    }

    private static String decryptDes(String encrypted,
            String key) {
        try {
            // DES needs a short key, so the digest is cut to the length in slot 5 by
            // Arrays.copyOf.
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), FieldLocatorActionKeyF3.constantInts[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(FieldLocatorActionKeyF3.constantInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        FieldLocatorActionKeyF3.constantInts = new int[6];
        // This expression evaluates to 0; slot 0 serves as the first array index and as false in
        // the probe.
        FieldLocatorActionKeyF3.constantInts[0] = ((0x22 ^ 0x63 ^ (0x53 ^ 0xd)) & (0xa4 ^ 0x94 ^ (0xe9 ^ 0xc6)
                ^ -" ".length()));
        FieldLocatorActionKeyF3.constantInts[1] = " ".length();
        FieldLocatorActionKeyF3.constantInts[2] = "  ".length();
        FieldLocatorActionKeyF3.constantInts[3] = "   ".length();
        FieldLocatorActionKeyF3.constantInts[4] = (0x36 ^ 0x32);
        FieldLocatorActionKeyF3.constantInts[5] = (0x98 ^ 0x90);
    }

    // Toggles renderChunksMany and keeps the single boolean field whose value follows it
    private Field getFieldRenderChunksMany() {
        Minecraft mc = Minecraft.getMinecraft();
        // The live value is saved so the probe leaves the game state as it found it.
        boolean originalValue = mc.renderChunksMany;
        // One array feeds both scans, so they cover the same Field objects and the set
        // intersection compares like with like.
        Field[] declaredFields = Minecraft.class.getDeclaredFields();
        // Slot 1 is 1, so the flag becomes true before the TRUE scan and, through slot 0, false
        // before the FALSE scan.
        mc.renderChunksMany = (FieldLocatorActionKeyF3.constantInts[1] != 0);
        Field[] fieldsTrue = ReflectorRaw.getFields(mc, declaredFields, Boolean.TYPE,
                Boolean.TRUE);
        mc.renderChunksMany = (FieldLocatorActionKeyF3.constantInts[0] != 0);
        Field[] fieldsFalse = ReflectorRaw.getFields(mc, declaredFields, Boolean.TYPE,
                Boolean.FALSE);
        // Restored before any result is chosen, so every path out of the method leaves the flag at
        // its old value.
        mc.renderChunksMany = originalValue;
        Set<Field> trueSet = new HashSet<>(Arrays.asList(fieldsTrue));
        Set<Field> falseSet = new HashSet<>(Arrays.asList(fieldsFalse));
        Set<Field> common = new HashSet<>(trueSet);
        // Example: if a field is true in both scans it is missing from the FALSE scan and drops
        // out; a field that tracks the flag is in both sets and stays.
        common.retainAll(falseSet);
        "".length();
        Field[] resultArray = common.toArray(new Field[common.size()]);
        Field field;
        // Exactly one survivor is returned; zero or several survivors give null, which getField
        // logs as not found.
        if (notEqualsInt(resultArray.length, FieldLocatorActionKeyF3.constantInts[1])) {
            field = null;
            "".length();
            if ("   ".length() <= -" ".length()) {
                return null;
            }
        } else {
            field = resultArray[FieldLocatorActionKeyF3.constantInts[0]];
        }
        return field;
    }

    private static boolean notEqualsInt(int first, int second) {
        return first != second;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
