/*
 * Keeps an in-memory log of timestamped client messages. The static initializer runs
 * initConstants, then initStrings, then creates the message list, because the string table and the
 * list capacity both come from the constants table. println stamps each message with the current
 * local time, formatted by a pattern held in the string table, and appends it. getMessages hands
 * out that same shared list, so callers see later additions.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ClientLogger {

    /**
     * Created once in the static initializer with capacity argument constants[0]; all logging goes
     * into this single instance.
     */
    private static final EvictingList<String> messages;

    private static String[] decodedStrings;
    private static int[] constants;

    /**
     * Returns the live list itself, not a snapshot.
     */
    public static EvictingList<String> getMessages()
    {
        return ClientLogger.messages;
    }

    private static void initConstants()
    {
        ClientLogger.constants = new int[6];
        ClientLogger.constants[0] = (-(~0x1CD4 & 0x7CF6) & (~0x180A & 0x7FFB));
        ClientLogger.constants[1] = ((0xF0 ^ 0xC3) & ~(0xF5 ^ 0xC6));
        ClientLogger.constants[2] = " ".length();
        ClientLogger.constants[3] = "  ".length();
        ClientLogger.constants[4] = "   ".length();
        ClientLogger.constants[5] = 156 + 62 - 101 + 47 ^ 29 + 141 - 20 + 10;
    }

    private ClientLogger()
    {
        throw new UnsupportedOperationException(decodedStrings[constants[4]]);
    }

    static
    {
        ClientLogger.initConstants();
        ClientLogger.initStrings();
        messages = new EvictingList<>(ClientLogger.constants[0]);
    }

    private static String decryptWithKey(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, and the key is the whole digest of the key string.
            // Errors print a stack trace and return null.
            cipher.init(ClientLogger.constants[3], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings()
    {
        ClientLogger.decodedStrings = new String[ClientLogger.constants[5]];
        ClientLogger.decodedStrings[ClientLogger.constants[1]] = decryptWithKey("", "");
        ClientLogger.decodedStrings[ClientLogger.constants[2]] = decryptWithKey("", "");
        ClientLogger.decodedStrings[ClientLogger.constants[3]] = decryptWithKey("", "");
        ClientLogger.decodedStrings[ClientLogger.constants[4]] = decryptWithKey("", "");
    }

    public static void println(final String message) {
        // The formatter is rebuilt from the pattern slot on every call.
        final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(ClientLogger.decodedStrings[ClientLogger.constants[1]]);
        final LocalDateTime now = LocalDateTime.now();
        // The stored line is the string in slot constants[2], then the formatted time, then the
        // slot constants[3] string, then the message, in that order.
        ClientLogger.messages.add(String.valueOf(new StringBuilder(ClientLogger.decodedStrings[ClientLogger.constants[2]]).append(formatter.format(now)).append(ClientLogger.decodedStrings[ClientLogger.constants[3]]).append(message)));
    }

}
