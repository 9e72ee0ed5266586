/*
 * Prints the command list to chat: a white header line, then one line per registered command made
 * of its first alias, a separator and its description. Both text pieces come from a string table
 * built in the static initializer, which first fills the index table that the string table relies
 * on.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.util.EnumChatFormatting;

@CommandInfo(name = "Help", description = "Sends all of the commands that currently exists in chat", syntax = ".help", aliases = {"help"})
public final class Help extends Command {

    @Override
    public void onCommand(String command, String[] args) throws Exception {
        addChatMessage(String.valueOf(new StringBuilder().append(EnumChatFormatting.WHITE).append(stringTable[intTable[0]])));
        for (final Command cmd : CommandManager.COMMANDS) {
            final String desc = cmd.getCommandInfo().description();
            // Only the first alias is shown, so every registered command needs at least one alias.
            // Commands whose first alias contains the second table string are left out of the
            // listing.
            final String val = cmd.getCommandInfo().aliases()[intTable[0]];
            if (!val.contains(stringTable[intTable[1]]))
                addChatMessage(String.valueOf(new StringBuilder().append(val).append(stringTable[intTable[2]]).append(desc)));
        }
    }

    private static int[] intTable;
    private static String[] stringTable;

    static {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        intTable = new int[4];
        // Both sides of the AND evaluate to 58, so the result is 58 & ~58, which is 0.
        intTable[0] = (29 ^ 126 ^ (50 ^ 107)) & (116 + 14 - 98 + 96 ^ 81 + 27 - 102 + 180 ^ -1);
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
    }

    private static void initStringTable() {
        // Three slots, sized by intTable[3], which is 3.
        stringTable = new String[intTable[3]];
        stringTable[intTable[0]] = decodeXorString("", "");
        stringTable[intTable[1]] = decodeXorString("", "");
        stringTable[intTable[2]] = decodeXorString("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // This is the same char-wise repeating-key XOR as in Friend. The key position advances
        // with the input index and wraps through the modulo, so the key must be non-empty.
        int keyIndex = intTable[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intTable[0];
        while (index < length) {
            char current = chars[index];
            result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(result);
    }
}
