package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

@ModuleInfo(name = "KillSults", category = Category.COMBAT, description = "Insult players when you kill them")
public class KillSults extends Hack {

    private int index = constants[0];
    private EntityPlayer target;
    private static String[] decodedStrings;
    private static int[] constants;

    static {
        init_constants();
        init_decoded_strings();
    }

    @Override
    public void onWorldChanged(WorldChangedEvent event) {
        index = constants[0];
    }

    @Override
    public void onAttackEvent(AttackEvent event) {
        Entity entity = event.getTarget();
        if (isNonZero(entity instanceof EntityPlayer ? constants[2] : constants[0])) {
            target = (EntityPlayer) entity;
        }
    }

    @Override
    public void onUpdate(UpdateEvent event) {
        // The last attacked player counts as killed once it is dead or has vanished within 30 blocks
        if (isNotNull(target) && (isZero(mc.theWorld.playerEntities.contains(target) ? constants[2] : constants[0])
                && !isNonNegative(compareDoubles(mc.thePlayer.getDistanceSq(target.posX, mc.thePlayer.posY, target.posZ), 900)) || isZero(target.isEntityAlive()
                ? constants[2] : constants[0]))) {
            if (isGreaterThan(mc.thePlayer.ticksExisted, constants[1])) {
                mc.thePlayer.sendChatMessage(insults()[index]
                        .replaceAll(decodedStrings[constants[0]], target.getName())
                        .replaceAll(decodedStrings[constants[2]], String.valueOf(new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth())))))
                        .replaceAll(decodedStrings[constants[3]], Client.CLIENT_NAME)
                        .replaceAll(decodedStrings[constants[4]], Client.VERSION)
                        .replaceAll(decodedStrings[constants[5]], Client.WEBSITE)
                        .replaceAll(decodedStrings[constants[6]], Client.PRICE)
                        .replaceAll(decodedStrings[constants[7]], mc.getSession().getUsername()));
                index += constants[2];
                if (isGreaterThan(index, insults().length - constants[2])) {
                    index = constants[0];
                }
            }
            target = null;
        }
    }

    private final String[] insults() {
        final String[] lines = new String[constants[8]];
        lines[constants[0]] = decodedStrings[constants[9]];
        lines[constants[2]] = decodedStrings[constants[10]];
        lines[constants[3]] = decodedStrings[constants[11]];
        lines[constants[4]] = decodedStrings[constants[12]];
        lines[constants[5]] = decodedStrings[constants[13]];
        lines[constants[6]] = decodedStrings[constants[14]];
        lines[constants[7]] = decodedStrings[constants[15]];
        lines[constants[9]] = decodedStrings[constants[16]];
        lines[constants[10]] = decodedStrings[constants[17]];
        lines[constants[11]] = decodedStrings[constants[18]];
        lines[constants[12]] = decodedStrings[constants[19]];
        lines[constants[13]] = decodedStrings[constants[20]];
        lines[constants[14]] = decodedStrings[constants[21]];
        lines[constants[15]] = decodedStrings[constants[1]];
        lines[constants[16]] = decodedStrings[constants[22]];
        lines[constants[17]] = decodedStrings[constants[23]];
        lines[constants[18]] = decodedStrings[constants[24]];
        lines[constants[19]] = decodedStrings[constants[25]];
        lines[constants[20]] = decodedStrings[constants[26]];
        lines[constants[21]] = decodedStrings[constants[27]];
        lines[constants[1]] = decodedStrings[constants[28]];
        lines[constants[22]] = decodedStrings[constants[29]];
        lines[constants[23]] = decodedStrings[constants[8]];
        lines[constants[24]] = decodedStrings[constants[30]];
        lines[constants[25]] = decodedStrings[constants[31]];
        lines[constants[26]] = decodedStrings[constants[32]];
        lines[constants[27]] = decodedStrings[constants[33]];
        lines[constants[28]] = decodedStrings[constants[34]];
        lines[constants[29]] = decodedStrings[constants[35]];
        return lines;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static int compareDoubles(double d, double d2) {
        return d < d2 ? -1 : d == d2 ? 0 : 1;
    }

    private static boolean isLessThan(int i, int n) {
        return i < n;
    }

    private static boolean isGreaterThan(int i, int n) {
        return i > n;
    }

    private static void init_constants() {
        constants = new int[37];
        constants[0] = (0x79 ^ 0x32) & ~(0xe1 ^ 0xaa);
        constants[1] = 0xd6 ^ 0xc2;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x5b ^ 0x5f;
        constants[6] = 0xe4 ^ 0x85 ^ 0x22 ^ 0x46;
        constants[7] = 0xf5 ^ 0xc0 ^ 0x15 ^ 0x26;
        constants[8] = 0x84 ^ 0x99;
        constants[9] = 58 + 95 - 38 + 59 ^ 138 + 33 - 121 + 119;
        constants[10] = 0xc8 ^ 0xc0;
        constants[11] = 0 ^ 9;
        constants[12] = 2 ^ 8;
        constants[13] = 0x1e ^ 0x15;
        constants[14] = 87 + 65 - 125 + 112 ^ 123 + 98 - 192 + 106;
        constants[15] = 0x16 ^ 0x20 ^ 0x59 ^ 0x62;
        constants[16] = 0x7b ^ 0x75;
        constants[17] = 0xab ^ 0xa4;
        constants[18] = 127 + 102 - 73 + 23 ^ 113 + 137 - 118 + 31;
        constants[19] = 8 ^ 0x7a ^ 0xcc ^ 0xaf;
        constants[20] = 0x1b ^ 9;
        constants[21] = 0x54 ^ 0x47;
        constants[22] = 0x53 ^ 0xa ^ 0x24 ^ 0x68;
        constants[23] = 0x6c ^ 0x7a;
        constants[24] = 0xb5 ^ 0xa2;
        constants[25] = 0x2d ^ 0x35;
        constants[26] = 0x10 ^ 9;
        constants[27] = 0x98 ^ 0x82;
        constants[28] = 0x95 ^ 0xa3 ^ 0x71 ^ 0x5c;
        constants[29] = 0x21 ^ 0x3d;
        constants[30] = 0x67 ^ 0x79;
        constants[31] = 0x4d ^ 0x52;
        constants[32] = 0x65 ^ 0x45;
        constants[33] = 0x21 ^ 0;
        constants[34] = 0x60 ^ 0x42;
        constants[35] = 0x84 ^ 0xa7;
        constants[36] = 0xea ^ 0xa7 ^ 0x29 ^ 0x40;
    }

    private static void init_decoded_strings() {
        decodedStrings = new String[constants[36]];
        decodedStrings[constants[0]] = decryptCipher("", "");
        decodedStrings[constants[2]] = decryptCipher("", "");
        decodedStrings[constants[3]] = decodeXor("", "");
        decodedStrings[constants[4]] = decryptDes("", "");
        decodedStrings[constants[5]] = decryptCipher("", "");
        decodedStrings[constants[6]] = decryptCipher("", "");
        decodedStrings[constants[7]] = decodeXor("", "");
        decodedStrings[constants[9]] = decryptCipher("", "");
        decodedStrings[constants[10]] = decryptDes("", "");
        decodedStrings[constants[11]] = decryptDes("", "");
        decodedStrings[constants[12]] = decryptDes("", "");
        decodedStrings[constants[13]] = decryptCipher("", "");
        decodedStrings[constants[14]] = decryptCipher("", "");
        decodedStrings[constants[15]] = decodeXor("", "");
        decodedStrings[constants[16]] = decryptDes("", "");
        decodedStrings[constants[17]] = decryptCipher("", "");
        decodedStrings[constants[18]] = decryptCipher("", "");
        decodedStrings[constants[19]] = decryptDes("", "");
        decodedStrings[constants[20]] = decodeXor("", "");
        decodedStrings[constants[21]] = decryptDes("", "");
        decodedStrings[constants[1]] = decryptDes("", "");
        decodedStrings[constants[22]] = decryptCipher("", "");
        decodedStrings[constants[23]] = decryptCipher("", "");
        decodedStrings[constants[24]] = decodeXor("", "");
        decodedStrings[constants[25]] = decryptDes("", "");
        decodedStrings[constants[26]] = decryptCipher("", "");
        decodedStrings[constants[27]] = decryptDes("", "");
        decodedStrings[constants[28]] = decryptDes("", "");
        decodedStrings[constants[29]] = decryptDes("", "");
        decodedStrings[constants[8]] = decodeXor("", "");
        decodedStrings[constants[30]] = decryptDes("", "");
        decodedStrings[constants[31]] = decodeXor("", "");
        decodedStrings[constants[32]] = decryptDes("", "");
        decodedStrings[constants[33]] = decryptDes("", "");
        decodedStrings[constants[34]] = decryptCipher("", "");
        decodedStrings[constants[35]] = decryptCipher("", "");
    }

    private static String decryptDes(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
