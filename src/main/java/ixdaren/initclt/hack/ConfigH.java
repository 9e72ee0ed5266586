/*
 * A module that switches to the configuration named by cid when enabled. get() resolves the text,
 * taking the first entry in Configs.configs whose id matches cid ignoring case, or else a file's
 * contents. onEnable writes that text to a file, reloads the client config and posts a
 * notification naming the config. The string table is filled once by the static initializer, and
 * it relies on the int table already being set.
 */
package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.config.Configs;
import ixdaren.initclt.util.misc.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigH extends Hack {

    public ConfigH(final String cid) {
        this.cid = cid;
    }

    @Override
    public boolean isInvisibleWhenNotificating() {
        // intConstants[1] is the length of a one-space string, i.e. 1, so this always returns
        // true.
        return intConstants[1] != 0;
    }

    @Override
    protected void onEnable() {
        // Starts from a default name, and the loop has no break, so when several ids match cid the
        // last one's id, in its stored case, is reported.
        String lastModificatedConfigName = stringConstants[1];
        for (final Configs.Code co : Configs.configs)
            if (co.id.equalsIgnoreCase(this.cid))
                lastModificatedConfigName = co.id;

        toggleModule();
        // get() runs here, before the reload, so the file holds the resolved text by the time
        // loadConfig reads configs.
        FileUtil.saveFile(stringConstants[2], intConstants[1] != 0, get());
        // A reload failure is only printed, and then nothing says the config was loaded.
        try {
            Client.INSTANCE.loadConfig();
            registerNotification(new StringBuilder(stringConstants[3]).append(lastModificatedConfigName).toString());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public String cid;

    /**
     * Entries 1 to 3 are the lengths of one-, two- and three-space strings (1, 2, 3); they serve
     * as string table indexes and as the cipher mode.
     */
    private static int[] intConstants;

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = (204 + 202 - 287 + 118 ^ 160 + 176 - 301 + 164) & (0xae ^ 0x8f ^ (0x61 ^ 0x6a) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 106 + 90 - 138 + 114 ^ 56 + 66 - 115 + 161;
        intConstants[5] = 0x10 ^ 0x14 ^ (0x2F ^ 0x23);
    }


    /**
     * Slots stay null where decryption fails, and callers use them without a check.
     */
    private static String[] stringConstants;

    // Key is the first bytes of the MD5 hash of keyString; cipher mode is intConstants[2] (decrypt)
    private static String decryptDes(String encryptedText, String keyString) {
        SecretKeySpec key;
        MessageDigest msgDigestMd5;
        // Any failure in hashing or decrypting, such as bad Base64 or padding, is printed and
        // yields null.
        try {
            msgDigestMd5 = MessageDigest.getInstance("MD5");
            byte[] hashMd5 = msgDigestMd5.digest(keyString.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf cuts the 16-byte MD5 digest to intConstants[5] bytes.
            key = new SecretKeySpec(Arrays.copyOf(hashMd5, intConstants[5]), "DES");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Cipher cipher;
        byte[] decrypted;
        try {
            // With only the algorithm named, the provider's default mode and padding apply.
            cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], key);
            decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // Key is the MD5 hash of keyString; cipher mode is intConstants[2] (decrypt)
    private static String decryptBlowfish(String encryptedText, String keyString) {
        SecretKeySpec key;
        MessageDigest msgDigestMd5;
        try {
            msgDigestMd5 = MessageDigest.getInstance("MD5");
            byte[] hashMd5 = msgDigestMd5.digest(keyString.getBytes(StandardCharsets.UTF_8));
            // The full 16-byte digest is the key, since Blowfish accepts variable key lengths.
            key = new SecretKeySpec(hashMd5, "Blowfish");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Cipher cipher;
        byte[] decrypted;
        try {
            cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], key);
            decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = decryptDes("xae1LJpY8gk4Y42tmLDHzQ==", "gMYmn");
        stringConstants[intConstants[1]] = decryptDes("dz1Kwb8WUac=", "DMeoc");
        stringConstants[intConstants[2]] = decryptBlowfish("cmSabXCtzdgfjasJ8Bk9Og==", "bCIUL");
        stringConstants[intConstants[3]] = decryptDes("utgZRhKkBPRd3cf87W5YKA==", "bdHEF");
    }

    static {
        // Must come first: initStringConstants reads intConstants for the array size, the slot
        // indexes and the cipher mode.
        initIntConstants();
        initStringConstants();
    }

    public String get() {
        // Returns on the first match, unlike onEnable, whose loop keeps the last.
        for (final Configs.Code co : Configs.configs)
            if (isNonZero(co.id.equalsIgnoreCase(this.cid) ? 1 : 0))
                return co.text;
        // No config matched cid, so the text is read from the file named by stringConstants[0].
        return FileUtil.loadFile(stringConstants[intConstants[0]]);
    }
}
