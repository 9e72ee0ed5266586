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
    private static String[] stringConstants3;
    private static int[] intConstants3;

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants3[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants3[0];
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
        stringConstants3 = new String[intConstants3[3]];
        stringConstants3[intConstants3[0]] = decodeXor("", "");
        stringConstants3[intConstants3[1]] = decodeXor("", "");
        stringConstants3[intConstants3[2]] = decryptDes("", "");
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
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants3[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants3[2], keySpec);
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
        intConstants3 = new int[5];
        intConstants3[0] = (0x20 ^ 0x11 ^ (0x29 ^ 0x49)) & (0x17 ^ 0x1C ^ (0xC0 ^ 0x9A) ^ -" ".length());
        intConstants3[1] = " ".length();
        intConstants3[2] = "  ".length();
        intConstants3[3] = "   ".length();
        intConstants3[4] = 0x40 ^ 0x48;
    }

    private static boolean isNotNull(Object o) {
        if (o != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onCommand(String command, String[] args) throws Exception {
        String data = String.join(stringConstants3[intConstants3[0]], args);
        if (isNotNull(mc.getNetHandler())) {
            mc.getNetHandler().addToSendQueue(new C01PacketChatMessage(data));
            Client.INSTANCE.getNotificationManager().registerNotification(stringConstants3[intConstants3[1]]);
            "".length();
            if (-" ".length() > 0) {
                return;
            }
        } else {
            Client.INSTANCE.getNotificationManager().registerNotification(stringConstants3[intConstants3[2]]);
        }
    }
}
