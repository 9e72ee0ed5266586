/*
 * Builds a static list of Code entries whose ids come from decoded strings. The static initializer
 * fills an index table first, then decodes strings into slots picked by that table, then adds two
 * entries to configs.
 */
package ixdaren.initclt.config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.coconut.open.jlb.chain.Group;

public class Configs {

    /**
     * Holds small ints used as array slots and as the cipher's starting key position; indices[1]
     * is 1 and indices[2] is 2.
     */
    private static int[] indices;
    private static String[] decodedStrings;

    private static void initStrings() {
        // Sized by indices[2], so initIndices must already have run.
        decodedStrings = new String[indices[2]];
        decodedStrings[indices[0]] = decrypt("", "");
        decodedStrings[indices[1]] = decrypt("", "");
    }

    private static void initIndices() {
        indices = new int[3];
        indices[0] = ((0x55 ^ 40) ^ (0xca ^ 0xad)) & ((178 + 100 - 240 + 141) ^ (36 + 1 - -49 + 83) ^ -" ".length());
        indices[1] = " ".length();
        indices[2] = "  ".length();
    }

    public static class Code {

        public String text;
        public String id;

        public Code(String text, String id) {
            this.text = text;
            this.id = id;
        }
    }

    public static Group<Code> configs = new Group<>();


    static {
        // Order matters: initStrings and decrypt both read indices, which stays null until this
        // call.
        initIndices();
        initStrings();

        configs.add(new Code("",
                decodedStrings[indices[0]]));
        configs.add(new Code("",
                decodedStrings[indices[1]]));
    }

    // Base64-decodes the text, then XORs each character with the repeating key.
    private static String decrypt(String encodedText, String key) {
        Base64.Decoder decoder = Base64.getDecoder();

        // The decoded bytes are read back as UTF-8, so the XOR below works per char, not per byte.
        encodedText = new String(decoder.decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int keyIndex = indices[0];

        for (char c : encodedText.toCharArray()) {
            // The modulo wraps the key; with a three-char key and keyIndex starting at 0, chars 0,
            // 1, 2 and 3 use key positions 0, 1, 2 and 0.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));

            ++keyIndex;
        }

        return String.valueOf(sb);

    }
}
