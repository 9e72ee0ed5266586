/*
 * Derives a symmetric key from a password and salt, wraps an initialization vector, and encrypts
 * or decrypts UTF-8 text as Base64 ciphertext. Algorithm names, cipher transformations and numeric
 * settings are not written inline; they are read from a string table and an int table. Both tables
 * are filled once in the static initializer by private helpers that decode Base64 input. Callers
 * first obtain a key with getKey and an IV with getIV, then pass the same pair to encrypt and to
 * decrypt.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtil {
    /**
     * Most entries index into stringTable; the others are numeric settings: 256 key bits, 65536
     * iterations, a string table size of 7, and an 8-byte DES key length.
     */
    private static int[] intTable;
    private static String[] stringTable;

    private static final int bits;
    private static final String algorithm;
    private static final String algorithmBase;
    private static final Charset charset;

    static {
        // The order is required: initStringTable reads sizes and indices from intTable, and the
        // final fields read from both tables.
        initIntTable();
        initStringTable();
        // Takes the algorithm name from slot 0 and the base name from slot 1; the key length is
        // 256 bits.
        algorithm = stringTable[intTable[0]];
        bits = intTable[1];
        algorithmBase = stringTable[intTable[2]];
        charset = StandardCharsets.UTF_8;
    }

    private static void initIntTable() {
        intTable = new int[11];
        intTable[0] = 0;
        intTable[1] = 256;
        intTable[2] = 1;
        intTable[3] = 2;
        intTable[4] = 65536;
        intTable[5] = 3;
        intTable[6] = 4;
        intTable[7] = 5;
        intTable[8] = 6;
        intTable[9] = 7;
        intTable[10] = 8;
    }

    /**
     * initialize StringTable to decrypt all strings in this class
     */
    private static void initStringTable() {
        // The size is intTable[9] = 7, and the seven assignments below fill slots 0 to 6 once
        // each.
        stringTable = new String[intTable[9]];

        // Any helper that fails prints a stack trace and returns null, so its slot stays null.
        stringTable[intTable[0]] = decryptWithDigest("", "");
        stringTable[intTable[2]] = decryptWithDigest("", "");

        // Slot 2 names the key factory in getKey, and slot 3 names the algorithm of the key it
        // returns.
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[5]] = decryptDes("", "");

        // Slot 4 is the transformation for encrypt, slot 5 the one for decrypt, and slot 6 the
        // constructor message.
        stringTable[intTable[6]] = xorDecode("", "");
        stringTable[intTable[7]] = decryptWithDigest("", "");
        stringTable[intTable[8]] = decryptDes("", "");
    }

    private CryptUtil() {
        // Always throws, so the class is never instantiated.
        throw new UnsupportedOperationException(stringTable[intTable[8]]);
    }

    public static SecretKey getKey(String password, String salt)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance(stringTable[intTable[3]]);
        // Runs 65536 iterations over the password and the UTF-8 salt bytes to produce 256 bits of
        // key material.
        KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt.getBytes(charset), intTable[4], bits);
        // Re-wraps the derived bytes under the algorithm name in slot 3, so the key can be used by
        // the ciphers in encrypt and decrypt.
        return new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), stringTable[intTable[5]]);
    }

    public static IvParameterSpec getIV(byte[] initVector) {
        // The vector's length is not checked here; Cipher.init rejects it if it does not fit the
        // cipher.
        return new IvParameterSpec(initVector);
    }

    public static String encrypt(String string, SecretKey key, IvParameterSpec initVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(stringTable[intTable[6]]);
        // intTable[2] is 1, the value of Cipher.ENCRYPT_MODE.
        cipher.init(intTable[2], key, initVector);
        byte[] encrypted = cipher.doFinal(string.getBytes(charset));
        // Base64 keeps the ciphertext printable, and decrypt reverses this step.
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static String decrypt(String string, SecretKey key, IvParameterSpec initVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(stringTable[intTable[7]]);
        // intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
        cipher.init(intTable[3], key, initVector);
        // Malformed Base64 throws IllegalArgumentException, which is outside the declared
        // exceptions.
        byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(string));
        return new String(decrypted, charset);
    }

    /**
     * Decodes a Base64 string and decrypts it with DES, keyed by a digest of the given key.
     */
    private static String decryptDes(String string, String key) {
        try {
            // Arrays.copyOf cuts the digest to intTable[10] = 8 bytes, the DES key length; a
            // shorter digest would be zero-padded.
            SecretKey secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a Base64 string and decrypts it, keyed by a digest of the given key.
     */
    private static String decryptWithDigest(String string, String key) {
        try {
            // Uses the whole digest as key bytes, so the key length equals the digest length.
            SecretKey secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a Base64 string and XORs each character with the repeating key.
     */
    private static String xorDecode(String string, String key) {
        // The Base64 bytes are read as UTF-8 text before the XOR step, so the XOR works on chars,
        // not raw bytes.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char c : string.toCharArray()) {
            // i++ % keyChars.length cycles through the key; with a 3-char key, the fifth char (i =
            // 4) is XORed with keyChars[1].
            decrypted.append((char) (c ^ keyChars[i++ % keyChars.length]));
        }
        return String.valueOf(decrypted);
    }

}
