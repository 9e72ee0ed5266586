/*
 * Launches the Minecraft client by building an array of leading arguments from strings recovered
 * at class load, putting them in front of the command-line arguments, and passing the combined
 * array to Main.main. The static initializer fills intConstants before decodedStrings because
 * every decode routine and array index reads that table. Strings are recovered in three ways: a
 * repeating-key XOR over Base64-decoded text, a DES decryption, and a second Cipher decryption
 * keyed by a digest of the secret. When a cipher decryption throws, the stack trace is printed and
 * that slot holds null, which is then passed to Main as an argument.
 */
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.main.Main;

public class Start {

   /**
    * Index table that every method reads: array sizes, array positions, the cipher mode and the
    * DES key length all come from here instead of literals.
    */
   private static int[] intConstants;
   /**
    * Leading launch arguments, stored in the same order in which main copies them into
    * defaultArgs.
    */
   private static String[] decodedStrings;

   /**
    * Arrays.copyOf makes an array sized for both inputs, with arrayOne's runtime component type
    * and null tail slots, then System.arraycopy fills the tail with arrayTwo. For example, lengths
    * 2 and 3 give a 5-slot result with arrayTwo's entries at positions 2 to 4.
    */
   public static <T> T[] concat(T[] arrayOne, T[] arrayTwo) {
      T[] output = Arrays.copyOf(arrayOne, arrayOne.length + arrayTwo.length);
      System.arraycopy(arrayTwo, Start.intConstants[1],
              output, arrayOne.length, arrayTwo.length);
      return output;
   }

   /**
    * Each default slot takes the decoded string at the same index, so reordering decodedStrings
    * reorders the leading arguments.
    */
   public static void main(String[] args){
      String[] defaultArgs = new String[Start.intConstants[0]];
      defaultArgs[Start.intConstants[1]] = Start.decodedStrings[Start.intConstants[1]];
      defaultArgs[Start.intConstants[2]] = Start.decodedStrings[Start.intConstants[2]];
      defaultArgs[Start.intConstants[3]] = Start.decodedStrings[Start.intConstants[3]];
      defaultArgs[Start.intConstants[4]] = Start.decodedStrings[Start.intConstants[4]];
      defaultArgs[Start.intConstants[5]] = Start.decodedStrings[Start.intConstants[5]];
      defaultArgs[Start.intConstants[6]] = Start.decodedStrings[Start.intConstants[6]];
      defaultArgs[Start.intConstants[7]] = Start.decodedStrings[Start.intConstants[7]];
      defaultArgs[Start.intConstants[8]] = Start.decodedStrings[Start.intConstants[8]];
      defaultArgs[Start.intConstants[9]] = Start.decodedStrings[Start.intConstants[9]];
      defaultArgs[Start.intConstants[10]] = Start.decodedStrings[Start.intConstants[10]];
      // User arguments come after the defaults, so Main.main reads the built-in values first.
      Main.main(concat(defaultArgs, args));
   }

   static {
      // Must run before initStrings, because the decode routines and the slot indices all read
      // intConstants.
      Start.initIntConstants();
      Start.initStrings();
   }

   /**
    * Fills the eleven-entry table from constant expressions; entries 2 to 4 are string lengths,
    * giving 1, 2 and 3.
    */
   private static void initIntConstants() {
      Start.intConstants = new int[11];
      Start.intConstants[0] = (0xB4 ^ 0xB3) ^ (0xAA ^ 0xA7);
      Start.intConstants[1] = (0x53 ^ 0x3C ^ (0xD6 ^ 0x8B)) & (0xE3 ^ 0xAA ^ (0x21 ^ 0x5A) ^ -" ".length());
      Start.intConstants[2] = " ".length();
      Start.intConstants[3] = "  ".length();
      Start.intConstants[4] = "   ".length();
      Start.intConstants[5] = 0x9C ^ 0x98;
      Start.intConstants[6] = 0x80 ^ 0x85;
      Start.intConstants[7] = 0xBC ^ 0xBA;
      Start.intConstants[8] = 0x7E ^ 0x79;
      Start.intConstants[9] = (0xB8 ^ 0xB3) ^ "   ".length();
      Start.intConstants[10] = 0x74 ^ 0x62 ^ (0x90 ^ 0x8F);
   }

   // Decodes Base64, then XORs each char with the repeating key
   private static String decodeXorString(String encodedString, String key) {
      // The decoded bytes are read back as UTF-8, so the XOR pairs key chars with decoded
      // characters rather than with raw bytes.
      encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder builder = new StringBuilder();
      final char[] secretKeyChar = key.toCharArray();
      int keyCharIndex = Start.intConstants[1];
      final char[] charArray;
      final int length = (charArray = encodedString.toCharArray()).length;
      int i = Start.intConstants[1];
      while (isLessThan(i, length)) {
         final char encryptedChar = charArray[i];
         // The key position wraps by modulo, so with a 3-char key, characters 0 to 4 use key chars
         // 0, 1, 2, 0, 1.
         builder.append((char)(encryptedChar ^ secretKeyChar[keyCharIndex % secretKeyChar.length]));
         ++keyCharIndex;
         ++i;
      }
      return String.valueOf(builder);
   }

   /**
    * Each slot is tied to one of the three decode routines, so a slot's routine must match how its
    * input was produced.
    */
   private static void initStrings() {
      Start.decodedStrings = new String[Start.intConstants[0]];
      Start.decodedStrings[Start.intConstants[1]] = decodeXorString("", "");
      Start.decodedStrings[Start.intConstants[2]] = decryptDesCipher("", "");
      Start.decodedStrings[Start.intConstants[3]] = decodeXorString("", "");
      Start.decodedStrings[Start.intConstants[4]] = decryptCipherKeyed("", "");
      Start.decodedStrings[Start.intConstants[5]] = decodeXorString("", "");
      Start.decodedStrings[Start.intConstants[6]] = decodeXorString("", "");
      Start.decodedStrings[Start.intConstants[7]] = decryptCipherKeyed("", "");
      Start.decodedStrings[Start.intConstants[8]] = decryptDesCipher("", "");
      Start.decodedStrings[Start.intConstants[9]] = decryptCipherKeyed("", "");
      Start.decodedStrings[Start.intConstants[10]] = decryptCipherKeyed("", "");
   }

   /**
    * Hashes the UTF-8 bytes of secretKey and uses the whole digest as the key, then Base64-decodes
    * the input, runs doFinal and reads the result as UTF-8; any exception yields null.
    */
   private static String decryptCipherKeyed(String entryString, String secretKey) {
      try {
         final SecretKeySpec signingKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         cipher.init(Start.intConstants[3], signingKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(entryString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   // DES key is the first 8 bytes of the digest of the secret key
   private static String decryptDesCipher(final String entryString, final String secretKey) {
      try {
         final SecretKeySpec signingKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), Start.intConstants[9]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Start.intConstants[3], signingKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(entryString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      // Reached only after an exception, so callers get null instead of a partial string.
      return null;
   }

   private static boolean isLessThan(int i, int i2) {
      return i < i2;

   }
}
