/*
 * Loads block id aliases from a shader pack's properties resource and uses them to remap block ids
 * at lookup time. update reads each entry, keeps keys that carry the expected prefix and a numeric
 * id, parses each value into match blocks, and files the alias under every block id it matches.
 * toArrays then turns these lists into the static blockAliases table that getMappedBlockId reads.
 * A reset or a load that finds nothing leaves the table null, so every lookup returns its input id
 * unchanged. The resource path, key prefix and message texts come from a decoded string table
 * filled once in the static initializer.
 */
package wellevia.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.ConnectedParser;
import optifine.MatchBlock;
import optifine.PropertiesOrdered;
import optifine.StrUtils;

public class BlockAliases {
        /**
         * Indexed by a matched block id; each slot holds the aliases whose match set includes that
         * id, in the order they were added, or null when none do. The whole table is null when no
         * aliases are loaded.
         */
        private static BlockAlias[][] blockAliases = null;
        private static String[] decodedStrings;
        /**
         * Small integer table used for array indexes, loop starts and steps, the default for a
         * failed parse, the cipher mode and the key length.
         */
        private static int[] intConstants;

        static {
                // The integer table must be filled first, because initDecodedStrings sizes its
                // array from it and every decoder reads it.
                initIntConstants();
                initDecodedStrings();
                blockAliases = null;
        }

        public static void reset() {
                blockAliases = null;
        }

        public static void update(IShaderPack shaderPack) {
                // Clearing first means a missing resource, an IOException or a file with no valid
                // entries all leave lookups as identity mappings.
                reset();

                String path = decodedStrings[intConstants[0]];

                try {
                        InputStream stream = shaderPack.getResourceAsStream(path);
                        // A pack without the resource is not an error; the method returns quietly
                        // with the table still null.
                        if (isNull(stream)) {
                                return;
                        }
                        Properties props = new PropertiesOrdered();
                        try {
                                props.load(stream);
                        } finally {
                                // Closing in finally releases the stream even when load throws.
                                stream.close();
                        }
                        Config.dbg(decodedStrings[intConstants[1]] + path);
                        List<List<BlockAlias>> aliasLists = new ArrayList<>();
                        ConnectedParser parser = new ConnectedParser(decodedStrings[intConstants[2]]);
                        // Keys are visited in the order the key set yields them; that order fixes
                        // which alias comes first in each slot and so which one wins in
                        // getMappedBlockId.
                        for (Object keyObject : props.keySet()) {
                                String key = (String) keyObject;
                                String value = props.getProperty(key);
                                String prefix = decodedStrings[intConstants[3]];
                                if (isZero(key.startsWith(prefix) ? 1 : 0)) {
                                        Config.warn(decodedStrings[intConstants[4]] + key);
                                        continue;
                                }
                                String blockName = StrUtils.removePrefix(key, prefix);
                                // A suffix that does not parse yields the default of -1, so for
                                // example a suffix of "abc" is caught by the negative check below
                                // and skipped with a warning.
                                int blockId = Config.parseInt(blockName, intConstants[5]);
                                if (isNegative(blockId)) {
                                        Config.warn(decodedStrings[intConstants[6]] + key);
                                        continue;
                                }
                                MatchBlock[] matchBlocks = parser.parseMatchBlocks(value);
                                // The check is length < 1, so a value that parses to no match
                                // blocks is rejected just like a null result.
                                if (isNull(matchBlocks) || isLessThan(matchBlocks.length, intConstants[1])) {
                                        Config.warn(decodedStrings[intConstants[7]] + key + decodedStrings[intConstants[8]] + value);
                                        continue;
                                }
                                BlockAlias alias = new BlockAlias(blockId, matchBlocks);
                                addToList(aliasLists, alias);
                        }
                        // If no entry survived, blockAliases stays null rather than becoming an
                        // empty table.
                        if (isNotPositive(aliasLists.size())) {
                                return;
                        }
                        blockAliases = toArrays(aliasLists);
                } catch (IOException e) {
                        Config.warn(decodedStrings[intConstants[9]] + path);
                }
        }

        /**
         * Slots that no alias touched stay null in the result, which getMappedBlockId treats as
         * having no alias.
         */
        private static BlockAlias[][] toArrays(List<List<BlockAlias>> lists) {
                BlockAlias[][] result = new BlockAlias[lists.size()][];
                int i = intConstants[0];
                while (isLessThan(i, result.length)) {
                        List<BlockAlias> list = lists.get(i);
                        if (isNotNull(list)) {
                                result[i] = list.toArray(new BlockAlias[list.size()]);
                        }
                        i += intConstants[1];
                }
                return result;
        }

        /**
         * Returns the input id unchanged when no table is loaded, when the id is outside the
         * table, when its slot is null or when no alias in the slot matches. For example, with a
         * table of length 10, a blockId of 12 comes back as 12.
         */
        public static int getMappedBlockId(int blockId, int meta) {
                if (isNull(blockAliases)) {
                        return blockId;
                }
                if (isNonNegative(blockId) && isLessThan(blockId, blockAliases.length)) {
                        BlockAlias[] aliases = blockAliases[blockId];
                        if (isNull(aliases)) {
                                return blockId;
                        }
                        // Walks the slot from index 0, and the first alias whose matches() accepts
                        // the id and meta decides the result, so later aliases in the same slot
                        // are only reached if earlier ones fail.
                        for (int i = intConstants[0]; !isAtLeast(i, aliases.length); i += intConstants[1]) {
                                BlockAlias alias = aliases[i];
                                if (isNonZero(alias.matches(blockId, meta) ? 1 : 0)) {
                                        return alias.getBlockId();
                                }
                        }
                        return blockId;
                }
                return blockId;
        }

        // Registers the alias under every block id it matches, growing the list as needed
        private static void addToList(List<List<BlockAlias>> lists, BlockAlias alias) {
                int[] ids = alias.getMatchBlockIds();
                int j = intConstants[0];
                while (isLessThan(j, ids.length)) {
                        int id = ids[j];
                        // Pads with nulls until the id is a valid index. For example, a list of
                        // size 2 and an id of 5 gets four nulls, giving size 6, so index 5 can
                        // then be set.
                        while (!isLessThan(id, lists.size())) {
                                lists.add(null);
                        }
                        List<BlockAlias> list = lists.get(id);
                        // A slot is created only when the first alias for that id arrives, which
                        // keeps untouched ids null.
                        if (isNull(list)) {
                                list = new ArrayList<>();
                                lists.set(id, list);
                        }
                        list.add(alias);
                        j += intConstants[1];
                }
        }

        private static boolean isZero(int value) {
                return value == 0;
        }

        private static boolean isNonZero(int value) {
                return value != 0;
        }

        private static boolean isNegative(int value) {
                return value < 0;
        }

        private static boolean isLessThan(int a, int b) {
                return a < b;
        }

        private static boolean isNonNegative(int value) {
                return value >= 0;
        }

        private static boolean isAtLeast(int a, int b) {
                return a >= b;
        }

        private static boolean isNotPositive(int value) {
                return value <= 0;
        }

        private static boolean isNull(Object obj) {
                return obj == null;
        }

        private static boolean isNotNull(Object obj) {
                return obj != null;
        }

        private static void initDecodedStrings() {
                // The array has nine slots; slot 5 is never filled here.
                decodedStrings = new String[intConstants[10]];
                decodedStrings[intConstants[0]] = decodeXor("", "");
                decodedStrings[intConstants[1]] = decryptDes("", "");
                decodedStrings[intConstants[2]] = decryptWithDigestKey("", "");
                decodedStrings[intConstants[3]] = decodeXor("", "");
                decodedStrings[intConstants[4]] = decryptDes("", "");
                decodedStrings[intConstants[6]] = decryptWithDigestKey("", "");
                decodedStrings[intConstants[7]] = decryptWithDigestKey("", "");
                decodedStrings[intConstants[8]] = decodeXor("", "");
                decodedStrings[intConstants[9]] = decryptWithDigestKey("", "");
        }

        private static String decryptWithDigestKey(String encrypted, String key) {
                try {
                        // The key bytes are the digest of the UTF-8 key text; the input is
                        // Base64-decoded before decryption, and any failure prints the stack trace
                        // and yields null.
                        SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                        Cipher cipher = Cipher.getInstance("");
                        // A mode value of 2 is Cipher.DECRYPT_MODE.
                        cipher.init(intConstants[2], secretKey);
                        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                }
        }

        // Base64-decodes the input, then XORs it with the repeating key
        private static String decodeXor(String encoded, String key) {
                encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                StringBuilder sb = new StringBuilder();
                char[] keyChars = key.toCharArray();
                int keyIndex = intConstants[0];
                for (char ch : encoded.toCharArray()) {
                        // The key index wraps with a modulo, so a key shorter than the text
                        // repeats from its first character.
                        sb.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
                        keyIndex++;
                }
                return String.valueOf(sb);
        }

        private static String decryptDes(String encrypted, String key) {
                try {
                        // The digest is cut to its first 8 bytes, the key length DES requires.
                        SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(intConstants[2], secretKey);
                        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                }
        }

        private static void initIntConstants() {
                // Eleven entries; most hold their own index, but index 5 holds -1 and indexes 6 to
                // 10 hold values one lower than their position.
                intConstants = new int[11];
                intConstants[0] = 0;
                intConstants[1] = 1;
                intConstants[2] = 2;
                intConstants[3] = 3;
                intConstants[4] = 4;
                intConstants[5] = -1;
                intConstants[6] = 5;
                intConstants[7] = 6;
                intConstants[8] = 7;
                intConstants[9] = 8;
                intConstants[10] = 9;
        }
}
