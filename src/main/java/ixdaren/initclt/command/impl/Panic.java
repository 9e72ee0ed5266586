package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(
        name = "Panic",
        description = "Disables all modules",
        syntax = ".panic",
        aliases = {
                "panic"
        }
)
public final class Panic extends Command {

    @Override
    public void onCommand(String command, String args[]) throws Exception {

        for(Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {

            if(hack.isEnabled()) {
                hack.toggleModule();
            }
        }

        mc.timer.timerSpeed = 1.0F;
        mc.thePlayer.speedInAir = 0.02F;
        Client.INSTANCE.getNotificationManager().registerNotification(stringTable[0]);
    }

    private static String[] stringTable;

    private static int[] intTable;

    private static void initStringTable() {
        stringTable = new String[intTable[1]];
        stringTable[intTable[0]] = Panic.decryptBlowfish("", "");
    }

    private static void initIntTable() {
        intTable = new int[3];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intTable[2], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initIntTable();
        initStringTable();
    }
}
