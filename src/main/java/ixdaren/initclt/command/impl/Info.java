package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.GuiCMenu;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(
        name = "Info",
        description = "Give information about the client",
        syntax = ".info",
        aliases = {
                "info"
        }
)
public class Info extends Command {

    @Override
    public void onCommand(String command, String args[]) throws Exception {
        mc.thePlayer.addChatMessage(stringTable[0] + Client.CLIENT_NAME + stringTable[1] + Client.VERSION);
        mc.thePlayer.addChatMessage(stringTable[2]);
        mc.thePlayer.addChatMessage(stringTable[3]);
        mc.thePlayer.addChatMessage(stringTable[4]);

        for (String changelogLine : GuiCMenu.changelog) {
            if(changelogLine.startsWith(stringTable[5])) {
                mc.thePlayer.addChatMessage(stringTable[6] + changelogLine.replace(stringTable[7], stringTable[8]));
            } else {
                mc.thePlayer.addChatMessage(changelogLine);
            }
        }

        mc.thePlayer.addChatMessage(stringTable[9]);
        mc.thePlayer.addChatMessage(stringTable[10]);
        mc.thePlayer.addChatMessage(stringTable[11]);

        for(Command cmd : CommandManager.COMMANDS) {
            mc.thePlayer.addChatMessage(stringTable[12] + cmd.getCommandInfo().name() + stringTable[13] + cmd.getCommandInfo().description());
        }

        mc.thePlayer.addChatMessage(stringTable[14]);
        mc.thePlayer.addChatMessage(stringTable[15]);
        mc.thePlayer.addChatMessage(stringTable[16]);

        for(Hack hack : Client.INSTANCE.getModuleManager().moduleList) {
            mc.thePlayer.addChatMessage(stringTable[17] + hack.getModuleInfo().name() + stringTable[18] + hack.getModuleInfo().description());
        }

    }

    private static String[] stringTable;
    private static int[] intTable;

    static {
        initIntTable();
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[19]];
        stringTable[intTable[0]] = Info.xorDecode("", "");
        stringTable[intTable[1]] = Info.decryptDes("", "");
        stringTable[intTable[2]] = Info.decryptDes("", "");
        stringTable[intTable[3]] = Info.decryptDes("", "");
        stringTable[intTable[4]] = Info.xorDecode("", "");
        stringTable[intTable[5]] = Info.xorDecode("", "");
        stringTable[intTable[6]] = Info.decryptDes("", "");
        stringTable[intTable[7]] = Info.decryptAes("", "");
        stringTable[intTable[8]] = Info.xorDecode("", "");
        stringTable[intTable[9]] = Info.decryptDes("", "");
        stringTable[intTable[10]] = Info.decryptDes("", "");
        stringTable[intTable[11]] = Info.xorDecode("", "");
        stringTable[intTable[12]] = Info.decryptDes("", "");
        stringTable[intTable[13]] = Info.decryptAes("", "");
        stringTable[intTable[14]] = Info.decryptDes("", "");
        stringTable[intTable[15]] = Info.xorDecode("", "");
        stringTable[intTable[16]] = Info.decryptDes("", "");
        stringTable[intTable[17]] = Info.decryptDes("", "");
        stringTable[intTable[18]] = Info.decryptAes("", "");
    }

    private static void initIntTable() {
        intTable = new int[20];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
        intTable[9] = 9;
        intTable[10] = 10;
        intTable[11] = 11;
        intTable[12] = 12;
        intTable[13] = 13;
        intTable[14] = 14;
        intTable[15] = 15;
        intTable[16] = 16;
        intTable[17] = 17;
        intTable[18] = 18;
        intTable[19] = 19;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        char[] chars = string.toCharArray();
        int length = chars.length;
        int index = intTable[0];
        while (index < length) {
            char c = chars[index];
            stringbuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
        }
        return String.valueOf(stringbuilder);
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretkeyspec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest
                            (key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    intTable[8]), "DES");

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(intTable[2], secretkeyspec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        }catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }
}
