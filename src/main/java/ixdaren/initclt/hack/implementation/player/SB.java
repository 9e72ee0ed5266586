/*
 * spoof applies a shared group of literal replacement rules to a string while a module, looked up
 * by a decoded name, is enabled; otherwise the input comes back unchanged. rules is public and
 * static and starts empty, so callers must add rules for spoof to have any effect.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

@ModuleInfo(name = "Scoreboard Spoofer", category = Category.PLAYER, description = "Modify your scoreboard")
public class SB extends Hack
{
    public static Group<Rule> rules;

    public static String spoof(String in)
    {
        String out = in;
        // Enabled state is read on every call, so toggling the module takes effect on the next
        // spoof without any reset.
        if(isNonZero(Client.INSTANCE.moduleManager.getModule(strings[0]).isEnabled() ? 1 : 0))
        {
            for (Rule rule : rules)
            {
                // Rules apply in iteration order, each String.replace swaps every literal
                // occurrence, and later rules see earlier output: rules a→b then b→c turn "a" into
                // "c".
                out = out.replace(rule.original, rule.replace);
            }
            return out;
        }
        return out;
    }
    private static String[] strings;
    private static int[] constants;

    static {
        initIntConstants();
        initStrings();
        // Created after the strings, empty until something adds rules.
        rules = new Group<>();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String decryptDes(String message, String encryptionKey) {
        try {
            // constants[2] is 182 ^ 190 = 8, the number of digest bytes kept as the DES key.
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), constants[2]),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, Cipher.DECRYPT_MODE.
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        constants = new int[4];
        // 0x53^0xC and 0x7F^0x20 are both 0x5F, so this is 0x5F & ~0x5F = 0.
        constants[0] = (0x53 ^ 0xC) & ~(0x7F ^ 0x20);
        constants[1] = " ".length();
        constants[2] = 50 + 138 - 6 + 0 ^ 118 + 109 - 43 + 6;
        constants[3] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        strings[constants[0]] = decryptDes("", "");
    }
}
