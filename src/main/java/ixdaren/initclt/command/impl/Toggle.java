package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

@CommandInfo(name = "Toggle", description = "Toggles the specified module", syntax = ".t <module>", aliases = {"toggle", "t"})
public final class Toggle extends Command {
    private static int[] intConstants;
    private static String[] stringConstants;

    private static boolean isZero(int n) {
        if (n == 0) {
            return true;
        }
        return false;
    }

    static {
        initInts();
        initStrings();
    }

    private static boolean isLessThan(int n, int n2) {
        if (n < n2) {
            return true;
        }
        return false;
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decodeXor("", "");
    }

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
            if ((0xC6 ^ 0xC2) <= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initInts() {
        intConstants = new int[2];
        intConstants[0] = (0x18 ^ 0x1D) & ~(0x95 ^ 0x90);
        intConstants[1] = " ".length();
    }

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onCommand(String command, String[] args) {
        ArrayList<Hack> modules = Client.INSTANCE.getModuleManager().getModuleList();
        Iterator iterator = modules.iterator();
        "".length();
        if ("  ".length() == ((0x2C ^ 0x37) & ~(0x2A ^ 0x31))) {
            return;
        }
        Hack hack;
        // Toggle the first module whose name matches; notify if none does
        do {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
                Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[0]]);
                return;
            }
            hack = (Hack) iterator.next();
        } while (!isNonZero(args[intConstants[0]].equalsIgnoreCase(hack.getModuleInfo().name()) ? 1 : 0));
        hack.toggleModule();
        "".length();
    }
}
