package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C01PacketChatMessage;

@CommandInfo(name = "Say", description = "Says the given message in chat", syntax = ".say <message>", aliases = {"say"})
public final class Say extends Command {
    private static String[] stringConstants;
    private static int[] intConstants;

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = cs[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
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

    private static void initStrings() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
    }

    private static boolean isLessThan(int n, int n2) {
        if (n < n2) {
            return true;
        }
        return false;
    }

    // Decrypts Base64 input with DES, using the first bytes of the key's digest as the key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initInts();
        initStrings();
    }

    private static void initInts() {
        intConstants = new int[5];
        intConstants[0] = (0x20 ^ 0x11 ^ (0x29 ^ 0x49)) & (0x17 ^ 0x1C ^ (0xC0 ^ 0x9A) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x40 ^ 0x48;
    }

    private static boolean isNotNull(Object o) {
        if (o != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onCommand(String command, String[] args) throws Exception {
        String data = String.join(stringConstants[intConstants[0]], args);
        if (isNotNull(mc.getNetHandler())) {
            mc.getNetHandler().addToSendQueue(new C01PacketChatMessage(data));
            Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[1]]);
            "".length();
            if (-" ".length() > 0) {
                return;
            }
        } else {
            Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[2]]);
        }
    }
}
