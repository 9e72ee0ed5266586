/*
 * Reads typed values from Gson trees. Single booleans, floats and strings are fetched from a
 * JsonObject field and fall back to a caller default when the field is absent, while int and float
 * arrays are checked against an expected length and then copied element by element. A static
 * initializer fills an integer table and then a string table, because the string table's size and
 * slots are indexed through the integer table. The length-mismatch messages in the array parsers
 * are built from fragments held in that string table.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json {
   /**
    * Indices, sizes and arguments read by the rest of the class; it must be filled before
    * stringTable is built.
    */
   private static int[] intConstants;
   /**
    * Text fragments used in the array length error messages, addressed only through intConstants
    * slots.
    */
   private static String[] stringTable;

   static {
      // Order matters: initStringTable reads intConstants both to size its array and to pick each
      // slot.
      initIntConstants();
      initStringTable();
   }

   /**
    * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
    * the same position modulo the key length, so the key repeats; with key "ab" and three
    * characters, the XOR keys are a, b, a.
    */
   private static String xorDecodeBase64(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intConstants[0];

      while (lessThan(index, length)) {
         char c = chars[index];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         index++;
         "".length();
         if (null != null) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Returns defaultValue only when the element is Java null; a JSON null or non-array element
    * reaches getAsJsonArray, which throws. A size other than expectedLength raises
    * JsonParseException naming the actual size, the expected size and the array. Example: [0.5, 1,
    * 2] with expectedLength 3 yields {0.5f, 1f, 2f}; with expectedLength 2 it throws.
    */
   public static float[] parseFloatArray(JsonElement element, int expectedLength, float[] defaultValue) {
      if (isNull(element)) {
         return defaultValue;
      } else {
         JsonArray array = element.getAsJsonArray();
         if (notEquals(array.size(), expectedLength)) {
            throw new JsonParseException(String.valueOf(new StringBuilder(stringTable[intConstants[0]])
               .append(array.size())
               .append(stringTable[intConstants[1]])
               .append(expectedLength)
               .append(stringTable[intConstants[2]])
               .append(array)));
         } else {
            // The result length now equals expectedLength, so the loop copies exactly that many
            // entries; getAsFloat may throw on a non-numeric entry.
            float[] result = new float[array.size()];
            int i = intConstants[0];
            "".length();
            if (((0x72 ^ 0x13) & ~(0xE2 ^ 0x83)) != 0) {
               return null;
            } else {
               while (!greaterOrEqual(i, result.length)) {
                  result[i] = array.get(i).getAsFloat();
                  i++;
               }

               return result;
            }
         }
      }
   }

   /**
    * Only a missing field (obj.get returns null) gives defaultValue; a field present as JSON null
    * still goes to getAsBoolean.
    */
   public static boolean getBoolean(JsonObject obj, String field, boolean defaultValue) {
      JsonElement element = obj.get(field);
      boolean value;
      if (isNull(element)) {
         value = defaultValue;
         "".length();
         if (null != null) {
            return ((0x42 ^ 0x59) & ~(0xA7 ^ 0xBC)) != 0;
         }
      } else {
         value = element.getAsBoolean();
      }

      return value;
   }

   private static boolean notEquals(int a, int b) {
      return a != b;
   }

   /**
    * An absent element yields null rather than an array.
    */
   public static float[] parseFloatArray(JsonElement element, int expectedLength) {
      return parseFloatArray(element, expectedLength, null);
   }

   private static void initIntConstants() {
      intConstants = new int[8];
      intConstants[0] = "   ".length() & ("   ".length() ^ -" ".length());
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 0x21 ^ 0x25;
      intConstants[5] = 0x98 ^ 0x9D;
      intConstants[6] = 0x9C ^ 0x9A;
      intConstants[7] = 0x96 ^ 0x9F ^ " ".length();
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   /**
    * A missing field yields null.
    */
   public static String getString(JsonObject obj, String field) {
      return getString(obj, field, null);
   }

   /**
    * Same missing-versus-present rule as getBoolean, with getAsFloat converting the stored value.
    */
   public static float getFloat(JsonObject obj, String field, float defaultValue) {
      JsonElement element = obj.get(field);
      float value;
      if (isNull(element)) {
         value = defaultValue;
         "".length();
         if ("   ".length() < ((0 ^ 66) & ~(0x87 ^ 0xC5))) {
            return 0.0F;
         }
      } else {
         value = element.getAsFloat();
      }

      return value;
   }

   /**
    * Same flow as the float version, using its own three message fragments from later table slots
    * and getAsInt for each entry.
    */
   public static int[] parseIntArray(JsonElement element, int expectedLength, int[] defaultValue) {
      if (isNull(element)) {
         return defaultValue;
      } else {
         JsonArray array = element.getAsJsonArray();
         if (notEquals(array.size(), expectedLength)) {
            throw new JsonParseException(String.valueOf(new StringBuilder(stringTable[intConstants[3]])
               .append(array.size())
               .append(stringTable[intConstants[4]])
               .append(expectedLength)
               .append(stringTable[intConstants[5]])
               .append(array)));
         } else {
            int[] result = new int[array.size()];
            int i = intConstants[0];
            "".length();
            if (null != null) {
               return null;
            } else {
               while (!greaterOrEqual(i, result.length)) {
                  result[i] = array.get(i).getAsInt();
                  i++;
               }

               return result;
            }
         }
      }
   }

   private static boolean lessThan(int a, int b) {
      return a < b;
   }

   /**
    * Makes six assignments through three kinds of decoder; the two cipher-based ones return null
    * on any failure, which leaves that slot null.
    */
   private static void initStringTable() {
      stringTable = new String[intConstants[6]];
      stringTable[intConstants[0]] = decryptAes("", "");
      stringTable[intConstants[1]] = xorDecodeBase64("", "");
      stringTable[intConstants[2]] = decryptAes("", "");
      stringTable[intConstants[3]] = decryptDes("", "");
      stringTable[intConstants[4]] = xorDecodeBase64("", "");
      stringTable[intConstants[5]] = xorDecodeBase64("", "");
   }

   private static boolean greaterOrEqual(int a, int b) {
      return a >= b;
   }

   /**
    * Hashes the key with a MessageDigest, uses the digest bytes as the secret key, and decrypts
    * the Base64-decoded input. Any exception, such as an unknown algorithm, a bad key or bad
    * padding, is printed and returns null.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ""
         );
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Works like decryptAes, but Arrays.copyOf cuts or zero-pads the digest to the length in
    * intConstants[7] before it becomes the DES key.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * An absent element yields null rather than an array.
    */
   public static int[] parseIntArray(JsonElement element, int expectedLength) {
      return parseIntArray(element, expectedLength, null);
   }

   /**
    * A present field is converted by getAsString, so a numeric value such as 5 comes back as the
    * text "5"; only a missing field falls back to defaultValue.
    */
   public static String getString(JsonObject obj, String field, String defaultValue) {
      JsonElement element = obj.get(field);
      String value;
      if (isNull(element)) {
         value = defaultValue;
         "".length();
         if ((0xB8 ^ 0xA5 ^ (0x78 ^ 0x61)) != (0x7A ^ 0x61 ^ (0x5F ^ 0x40))) {
            return null;
         }
      } else {
         value = element.getAsString();
      }

      return value;
   }
}
