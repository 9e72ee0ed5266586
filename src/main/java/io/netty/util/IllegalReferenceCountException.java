/*
 * Defines an IllegalStateException for bad reference counts whose message texts are built once, in
 * a static initializer. First high fills an int table of array positions, and then low fills a
 * string table by passing each stored text through one of three decoders: DES with a truncated
 * digest key, DES with a full digest key, or Base64 with repeating-key XOR. The constructors that
 * take counts look up their message fragments in these tables and append the numbers. The other
 * constructors hand the message and cause directly to IllegalStateException.
 */
package io.netty.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An {@link IllegalStateException} raised for an illegal reference count.
 */
public class IllegalReferenceCountException extends IllegalStateException {

    private static final long serialVersionUID = -2507492394288153468L;
    /**
     * Message fragments, filled by low and read by the count constructors, always through
     * positions taken from indices.
     */
    private static String[] messages;
    /**
     * Int table set by high; its entries serve as array positions, loop start values, the cipher
     * mode and the key length.
     */
    private static int[] indices;

    public IllegalReferenceCountException() {
    }

    private static void high() {
        // Seven slots; entries 1 to 3 come from string lengths, so they hold 1, 2 and 3.
        IllegalReferenceCountException.indices = new int[7];
        IllegalReferenceCountException.indices[0] = (0xf ^ 3 ^ (0xf6 ^ 0xb3)) & (8 ^ 0x33 ^ (0x45 ^ 0x37) ^ -" ".length());
        IllegalReferenceCountException.indices[1] = " ".length();
        IllegalReferenceCountException.indices[2] = "  ".length();
        IllegalReferenceCountException.indices[3] = "   ".length();
        IllegalReferenceCountException.indices[4] = 122 + 84 - 31 + 22 ^ 192 + 20 - 139 + 120;
        IllegalReferenceCountException.indices[5] = 0x70 ^ 0x75;
        IllegalReferenceCountException.indices[6] = 0xd2 ^ 0x9d ^ (0xc1 ^ 0x86);
    }

    static {
        // high must run before low, because low sizes and fills messages using indices; in the
        // reverse order low would read a null array.
        high();
        low();
    }

    public IllegalReferenceCountException(int refCnt) {
        // The message is one stored fragment followed by the count, so a count of 0 gives that
        // fragment plus "0".
        this(messages[indices[0]] + refCnt);
    }

    public IllegalReferenceCountException(int refCnt, int increment) {
        this(buildMessage(refCnt, increment));
    }

    /**
     * Joins a prefix (fragment, refCnt, fragment) to a suffix chosen by the sign of increment: a
     * positive increment appends the fragment at indices[3] plus increment, and zero or negative
     * appends the fragment at indices[4] plus -increment, so an increment of -2 ends in 2.
     */
    private static String buildMessage(int refCnt, int increment) {
        String prefix = String.valueOf(new StringBuilder().append(messages[indices[1]])
                .append(refCnt).append(messages[indices[2]]));
        String suffix = increment > 0 ? String.valueOf(new StringBuilder().append(messages[indices[3]]).append(increment)) : String.valueOf(new StringBuilder().append(messages[indices[4]]).append(-increment));
        return String.valueOf(new StringBuilder(prefix).append(suffix));
    }

    public IllegalReferenceCountException(Throwable cause) {
        super(cause);
    }

    public IllegalReferenceCountException(String message, Throwable cause) {
        super(message, cause);
    }

  public IllegalReferenceCountException(String message) {
    super(message);
  }

    private static  String decryptDesTruncatedKey(String encryptedData, String key) {
        try {
            // The key is the UTF-8 digest of key cut to indices[6] bytes by Arrays.copyOf, which
            // pads with zero bytes if the digest is shorter.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), IllegalReferenceCountException.indices[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // indices[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set to decrypt.
            cipher.init(IllegalReferenceCountException.indices[2], secretKeySpec);
            // The input is read as Base64 text, and the decrypted bytes are turned into a UTF-8
            // string.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure is printed and returned as null, which low then stores in the matching
            // messages slot.
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each char with a key char chosen by
     * position modulo key length, so a 3-char key is used as chars 0, 1, 2, 0, 1 and so on.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = IllegalReferenceCountException.indices[0];
        char[] dataChars = encoded.toCharArray();
        int length = dataChars.length;
        int i = IllegalReferenceCountException.indices[0];
        while (IllegalReferenceCountException.isLessThan(i, length)) {
            char c = dataChars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0x9f ^ 0x85) & ~(0x6f ^ 0x75)) != -" ".length()) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            // Uses the whole digest as the key, unlike decryptDesTruncatedKey, which cuts it to
            // indices[6] bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(IllegalReferenceCountException.indices[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void low() {
        // The array length comes from indices[5], and slots 0 to 4 are then filled using a mix of
        // the three decoders.
        IllegalReferenceCountException.messages = new String[IllegalReferenceCountException.indices[5]];
        IllegalReferenceCountException.messages[IllegalReferenceCountException.indices[0]] = IllegalReferenceCountException.decryptDesTruncatedKey("", "");
        IllegalReferenceCountException.messages[IllegalReferenceCountException.indices[1]] = IllegalReferenceCountException.decryptDes("", "");
        IllegalReferenceCountException.messages[IllegalReferenceCountException.indices[2]] = IllegalReferenceCountException.decodeXor("", "");
        IllegalReferenceCountException.messages[IllegalReferenceCountException.indices[3]] = IllegalReferenceCountException.decryptDesTruncatedKey("", "");
        IllegalReferenceCountException.messages[IllegalReferenceCountException.indices[4]] = IllegalReferenceCountException.decodeXor("", "");
    }
}
