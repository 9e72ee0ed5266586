/*
 * Represents a closed integer range whose bounds are sorted at construction, so callers may pass
 * them in either order. isInRange tests membership inclusively. toString joins the bounds with two
 * message texts from a static table, which the static block fills after the index constants.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt {
   private int min;
   private int max;
   private static String[] messages;
   private static int[] constants;

   /**
    * RangeInt(5, 2) and RangeInt(2, 5) both store min 2 and max 5.
    */
   public RangeInt(int first, int second) {
      this.min = Math.min(first, second);
      this.max = Math.max(first, second);
   }

   public int getMin() {
      return this.min;
   }

   public int getMax() {
      return this.max;
   }

   public boolean isInRange(int value) {
      // Inclusive at both ends: for the range 2..5, values 2 and 5 pass while 1 and 6 fail. Here
      // constants[1] != 0 is true and constants[0] != 0 is false.
      return !isLess(value, this.min)?(isLessOrEqual(value, this.max)?constants[1] != 0:constants[0] != 0):constants[0] != 0;
   }

   private static boolean isLessOrEqual(int value, int limit) {
      return value <= limit;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   private static void initStrings() {
      // Two slots: slot 0 comes before min in toString, and slot 1 sits between min and max.
      messages = new String[constants[2]];
      messages[constants[0]] = decodeXor("", "");
      messages[constants[1]] = decryptDes("", "");
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 8;
   }

   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];

      for(char encodedChar : encoded.toCharArray()) {
         char current = encodedChar;
         builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      String decoded = String.valueOf(builder);
      return decoded;
   }

   /**
    * Base64-decodes the input and decrypts it with DES, using the first 8 bytes of the key text's
    * hash as the key. Failures print the stack trace and return null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         keyBytes = Arrays.copyOf(keyBytes, constants[3]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   @Override
   public String toString() {
      return String.valueOf((new StringBuilder(messages[constants[0]])).append(this.min).append(messages[constants[1]]).append(this.max));
   }

   static {
      // Constants are filled first because initStrings reads them for its array size and indexes.
      initConstants();
      initStrings();
   }
}
