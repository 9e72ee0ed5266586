/*
 * Checks for a newer release on a background thread. When run, it opens an HTTP connection to a
 * URL taken from the string table. If the snooper setting is on, it adds headers carrying the
 * client mod name, a system property, the processor count and the OpenGL version and vendor. It
 * then reads the reply, takes its first token as a release name and passes it to
 * Config.setNewRelease only if it compares higher than a reference string. All text comes from
 * stringTable, which is filled once at class load by three decoders whose slots are picked through
 * intTable.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

/**
 * Each start runs one check. The only state is the two static tables, which are only read after
 * class initialization.
 */
public class VersionCheckThread extends Thread {
   // Integer constants used as indices and arguments throughout the class
   private static int[] intTable = new int[19];
   // Decoded strings, filled once at class load
   private static String[] stringTable;
   static {
      // intTable must be filled first, because initStringTable sizes its array and picks every
      // slot through intTable. Swapping these calls would read default zeros.
      initIntTable();
      initStringTable();
   }

   private static void initIntTable() {
      intTable[0] = (0x68 ^ 0x43 ^ (0x67 ^ 0x62)) & (22 + 75 - 11 + 66 ^ 163 + 82 - 222 + 159 ^ -" ".length());
      intTable[1] = " ".length();
      intTable[2] = "  ".length();
      intTable[3] = "   ".length();
      intTable[4] = 72 + 34 - 28 + 120 ^ 42 + 102 - 108 + 158;
      intTable[5] = 0xd8 ^ 0xc2 ^ (0x86 ^ 0x99);
      intTable[6] = 0xf6 ^ 0x9c ^ (0x5d ^ 0x31);
      intTable[7] = 0x5e ^ 0x10 ^ (0x34 ^ 0x7d);
      intTable[8] = 0x5b ^ 0x53;
      intTable[9] = 0x1a ^ 0x13;
      intTable[10] = 0 ^ 0xa;
      intTable[11] = 104 + 28 - 89 + 102 ^ 20 + 151 - 123 + 106;
      intTable[12] = 0x3c ^ 0x4c ^ (0xef ^ 0x93);
      intTable[13] = 0x8b ^ 0x86;
      intTable[14] = 9 ^ 7;
      intTable[15] = 0x64 ^ 0x6b;
      intTable[16] = 0x13 ^ 3;
      intTable[17] = 0xaf ^ 0xbe;
      intTable[18] = 18 + 25 - 10 + 111 ^ 55 + 109 - 93 + 59;
   }

   private static void initStringTable() {
      // The array length and every slot index come from intTable. The DES and digest-key decoders
      // return null on failure, which leaves that slot null.
      stringTable = new String[intTable[18]];
      stringTable[intTable[0]] = xorDecode("", "");
      stringTable[intTable[1]] = decryptWithDigestKey("", "");
      stringTable[intTable[2]] = xorDecode("", "");
      stringTable[intTable[3]] = xorDecode("", "");
      stringTable[intTable[4]] = decryptDes("", "");
      stringTable[intTable[5]] = decryptDes("", "");
      stringTable[intTable[6]] = decryptWithDigestKey("", "");
      stringTable[intTable[7]] = decryptDes("", "");
      stringTable[intTable[8]] = xorDecode("", "");
      stringTable[intTable[9]] = xorDecode("", "");
      stringTable[intTable[10]] = decryptDes("", "");
      stringTable[intTable[11]] = xorDecode("", "");
      stringTable[intTable[12]] = decryptWithDigestKey("", "");
      stringTable[intTable[13]] = decryptDes("", "");
      stringTable[intTable[14]] = xorDecode("", "");
      stringTable[intTable[15]] = xorDecode("", "");
      stringTable[intTable[16]] = decryptWithDigestKey("", "");
      stringTable[intTable[17]] = decryptDes("", "");
   }

   @Override
   public void run() {
      HttpURLConnection connection = null;
      try {
         Config.dbg(stringTable[intTable[0]]);
         URL url = new URL(stringTable[intTable[1]]);
         connection = (HttpURLConnection)url.openConnection();
         // The ternary turns the snooper boolean into 1 or 0 for isNonZero, so the extra headers
         // are sent only when that option is on.
         if (isNonZero(Config.getGameSettings().snooperEnabled ? 1 : 0)) {
            connection.setRequestProperty(stringTable[intTable[2]], stringTable[intTable[3]]);
            // Values go through StringBuilder.append, so a null mod name or null system property
            // becomes the text "null" instead of throwing.
            connection.setRequestProperty(stringTable[intTable[4]], String.valueOf(new StringBuilder().append(ClientBrandRetriever.getClientModName())));
            connection.setRequestProperty(stringTable[intTable[5]], stringTable[intTable[6]]);
            connection.setRequestProperty(stringTable[intTable[7]], stringTable[intTable[8]]);
            connection.setRequestProperty(stringTable[intTable[9]], String.valueOf(new StringBuilder().append(System.getProperty(stringTable[intTable[10]]))));
            connection.setRequestProperty(stringTable[intTable[11]], String.valueOf(new StringBuilder().append(Config.getAvailableProcessors())));
            connection.setRequestProperty(stringTable[intTable[12]], String.valueOf(new StringBuilder().append(Config.openGlVersion)));
            connection.setRequestProperty(stringTable[intTable[13]], String.valueOf(new StringBuilder().append(Config.openGlVendor)));
         }
         // intTable[1] is 1, so input is always enabled. Output depends on intTable[0].
         connection.setDoInput(intTable[1] != 0);
         connection.setDoOutput(intTable[0] != 0);
         connection.connect();
         try {
            // Reading sits inside the inner try, so the finally disconnects whether the read,
            // tokenize or compare returns normally or throws.
            InputStream inputStream = connection.getInputStream();
            String answer = Config.readInputStream(inputStream);
            inputStream.close();
            String[] tokens = Config.tokenize(answer, stringTable[intTable[14]]);
            // At least one token is needed. If there are none, the update is skipped and control
            // falls through to the disconnect.
            if (isAtLeast(tokens.length, intTable[1])) {
               String release = tokens[intTable[0]].trim();
               Config.dbg(String.valueOf(new StringBuilder(stringTable[intTable[15]]).append(release)));
               // Only a positive result from compareRelease against the reference string reaches
               // setNewRelease. Zero or negative returns without recording anything.
               if (isNotPositive(Config.compareRelease(release, stringTable[intTable[16]]))) return;
               Config.setNewRelease(release);
               return;
            }
         } finally {
            if (isNotNull(connection)) {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         // Any failure, such as a network, read or parse error, is caught here and only logged as
         // the exception class name, a separator from the table and the message. The thread then
         // ends without rethrowing.
         Config.dbg(String.valueOf(new StringBuilder(String.valueOf(e.getClass().getName())).append(stringTable[intTable[17]]).append(e.getMessage())));
      }
   }

   /**
    * This and the other one-line predicates below stand in for inline comparisons in run and
    * xorDecode.
    */
   private static boolean isNotPositive(int n) {
      return n <= 0;
   }

   /**
    * Base64-decodes the input to UTF-8 text, then XORs each char with the key chars in turn,
    * cycling with k modulo the key length. For example, a 5-char text with a 2-char key uses key
    * chars 0, 1, 0, 1, 0.
    */
   private static String xorDecode(String base64, String key) {
      base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keys = key.toCharArray();
      int k = intTable[0];
      char[] cs = base64.toCharArray();
      int l = cs.length;
      int i = intTable[0];
      while (isLessThan(i, l)) {
         char c = cs[i];
         sb.append((char)(c ^ keys[k++ % keys.length]));
         ++i;
      }
      return String.valueOf(sb);
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   /**
    * Hashes the key text, keeps the first intTable[8] digest bytes as DES key material and
    * decrypts the Base64-decoded input. Any failure prints the stack trace and returns null.
    */
   private static String decryptDes(String text, String cryptKey) {
      try {
         MessageDigest md = MessageDigest.getInstance("");
         byte[] digestOfPassword = md.digest(cryptKey.getBytes(StandardCharsets.UTF_8));
         byte[] keyBytes = Arrays.copyOf(digestOfPassword, intTable[8]);
         SecretKey key = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intTable[2] is 2, which is the value of Cipher.DECRYPT_MODE.
         cipher.init(intTable[2], key);
         byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
         String plaintext = new String(plainTextBytes, StandardCharsets.UTF_8);
         return plaintext;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static boolean isAtLeast(int n, int n2) {
      return n >= n2;
   }

   /**
    * Unlike decryptDes, it uses the whole digest as the key, with the digest, key and cipher
    * algorithms named by the strings given here. On failure it also prints the stack trace and
    * returns null.
    */
   private static String decryptWithDigestKey(String text, String cryptKey) {
      try {
         byte[] digestKey = MessageDigest.getInstance("").digest(cryptKey.getBytes(StandardCharsets.UTF_8));
         SecretKey key = new SecretKeySpec(digestKey, "");
         Cipher cipher = Cipher.getInstance("");
         // The same mode value 2 selects Cipher.DECRYPT_MODE, as in decryptDes.
         cipher.init(intTable[2], key);
         byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
         String plaintext = new String(plainTextBytes, StandardCharsets.UTF_8);
         return plaintext;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }
}
