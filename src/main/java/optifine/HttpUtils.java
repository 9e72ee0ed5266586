/*
 * Performs blocking HTTP GET and POST requests through the game client's proxy, returning a GET
 * body as bytes and a POST response as text. Each request opens its own HttpURLConnection and
 * disconnects it in a finally block, whether the call returns or throws. Error messages, header
 * names, the charset and the two URL constants are read from a string table that the static
 * initializer fills. That table is indexed through an integer table, so the integers must be set
 * up before the strings.
 */
package optifine;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class HttpUtils {
   /**
    * Decoded strings, indexed through intConstants and filled once in the static initializer; a
    * failed decryption leaves null in its slot.
    */
   private static String[] stringTable;
   /**
    * Small integers used as table indices, boolean flags and limits; every other static member
    * reads this table, so it must be filled first.
    */
   private static int[] intConstants;
   public static final String POST_URL;
   public static final String SERVER_URL;

   private static void initIntConstants() {
      intConstants = new int[14];
      intConstants[0] = " ".length();
      intConstants[1] = (0x25 ^ 0x3F) & ~(0xAC ^ 0x97);
      intConstants[2] = 100;
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 4;
      intConstants[6] = 5;
      intConstants[7] = 6;
      intConstants[8] = 7;
      intConstants[9] = 8;
      intConstants[10] = 13;
      intConstants[11] = 9;
      intConstants[12] = 10;
      intConstants[13] = 11;
   }

   /**
    * Downloads the whole body of a GET request. When the server declares a content length, reading
    * stops once that many bytes are buffered and an early end of stream is an error; with no
    * declared length (-1) it reads until end of stream.
    */
   public static byte[] get(String url) throws IOException {
      HttpURLConnection connection = null;

      try {
         URL target = new URL(url);
         connection = (HttpURLConnection)target.openConnection(Minecraft.getMinecraft().getProxy());
         connection.setDoInput(intConstants[0] != 0);
         connection.setDoOutput(intConstants[1] != 0);
         connection.connect();
         // Integer division by 100 gives the status class: 200 or 204 gives 2 and passes, while
         // 404 gives 4 and throws with the code in the message.
         if (isNotEqual(connection.getResponseCode() / intConstants[2], intConstants[3])) {
            // The error stream is read to its end before throwing, and its content is discarded.
            if (isNotNull(connection.getErrorStream())) {
               Config.readAll(connection.getErrorStream());
            }

            throw new IOException(stringTable[intConstants[1]] + connection.getResponseCode());
         }

         InputStream input = connection.getInputStream();
         int contentLength = connection.getContentLength();
         ByteArrayOutputStream data = new ByteArrayOutputStream();
         byte[] chunk = new byte[4096];

         while(true) {
            if (!isNegative(contentLength) && isAtLeast(data.size(), contentLength)) {
               return data.toByteArray();
            }

            // Each read asks for no more than the bytes still owed: with a length of 10000, the
            // reads request 4096, 4096, then 1808.
            int length = isNegative(contentLength) ? chunk.length : Math.min(chunk.length, contentLength - data.size());
            int read = input.read(chunk, intConstants[1], length);
            // End of stream is normal when no length was declared, but with a declared length it
            // means the body was cut short.
            if (isNegative(read)) {
               if (isNegative(contentLength)) {
                  return data.toByteArray();
               }

               throw new IOException(stringTable[intConstants[0]] + url);
            }

            data.write(chunk, intConstants[1], read);
         }
      } finally {
         // connection is still null here if the URL was malformed or opening the connection
         // failed.
         if (isNotNull(connection)) {
            connection.disconnect();
         }

      }
   }

   /**
    * Sends body with the caller's headers plus three fixed ones, then returns the response text
    * line by line. Keys are cast to String and values converted by string concatenation, so a null
    * value is sent as the text null. body must be non-null, because its length is read.
    */
   public static String post(String url, Map headers, byte[] body) throws IOException {
      HttpURLConnection connection = null;

      try {
         URL target = new URL(url);
         connection = (HttpURLConnection)target.openConnection(Minecraft.getMinecraft().getProxy());
         connection.setRequestMethod(stringTable[intConstants[3]]);
         if (isNotNull(headers)) {
            Iterator keys = headers.keySet().iterator();

            while(!isZero(keys.hasNext() ? 1 : 0)) {
               Object key = keys.next();
               Object value = headers.get(key);
               connection.setRequestProperty((String)key, "" + value);
            }
         }

         // These are set after the caller's headers, so they replace any caller header with the
         // same name.
         connection.setRequestProperty(stringTable[intConstants[4]], stringTable[intConstants[5]]);
         // Length header taken from the byte count of body.
         connection.setRequestProperty(stringTable[intConstants[6]], "" + body.length);
         connection.setRequestProperty(stringTable[intConstants[7]], stringTable[intConstants[8]]);
         connection.setUseCaches(intConstants[1] != 0);
         connection.setDoInput(intConstants[0] != 0);
         // Output must be enabled before getOutputStream is called, or the connection refuses to
         // provide a stream.
         connection.setDoOutput(intConstants[0] != 0);
         OutputStream output = connection.getOutputStream();
         output.write(body);
         output.flush();
         // The body has to be written and closed before getInputStream, which completes the
         // request and waits for the reply.
         output.close();
         // Unlike get, there is no explicit status check here; HttpURLConnection.getInputStream
         // itself throws IOException for error statuses.
         InputStream input = connection.getInputStream();
         InputStreamReader reader = new InputStreamReader(input, stringTable[intConstants[9]]);
         BufferedReader bufferedReader = new BufferedReader(reader);
         StringBuffer buffer = new StringBuffer();

         String line;
         // readLine drops line terminators, so character 13 (carriage return) is appended after
         // each line, including the last one.
         while(!isNull(line = bufferedReader.readLine())) {
            buffer.append(line);
            buffer.append((char)intConstants[10]);
         }

         bufferedReader.close();
         return buffer.toString();
      } finally {
         if (isNotNull(connection)) {
            connection.disconnect();
         }

      }
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   // Base64-decodes the input, then XORs it with the repeating key
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intConstants[1];

      while(isLess(i, length)) {
         char c = chars[i];
         // The key index wraps by modulo: with a three-character key, positions 0, 1, 2, 0, 1 are
         // applied to successive characters.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(builder);
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   static {
      // Order matters: the integer table, then the strings, then the URL constants taken from
      // string slots 9 and 10.
      initIntConstants();
      initStringTable();
      POST_URL = stringTable[intConstants[11]];
      SERVER_URL = stringTable[intConstants[12]];
   }

   // Encoded strings, decoded once when the class is loaded
   private static void initStringTable() {
      stringTable = new String[intConstants[13]];
      stringTable[intConstants[1]] = decryptAes("", "");
      stringTable[intConstants[0]] = decodeXor("", "");
      stringTable[intConstants[3]] = decryptAes("", "");
      stringTable[intConstants[4]] = decryptDes("", "");
      stringTable[intConstants[5]] = decodeXor("", "");
      stringTable[intConstants[6]] = decryptAes("", "");
      stringTable[intConstants[7]] = decodeXor("", "");
      stringTable[intConstants[8]] = decryptDes("", "");
      stringTable[intConstants[9]] = decryptAes("", "");
      stringTable[intConstants[11]] = decryptAes("", "");
      stringTable[intConstants[12]] = decryptDes("", "");
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * Hashes the key text to form the key bytes, Base64-decodes the input and decrypts it in mode
    * 2, which is Cipher.DECRYPT_MODE. Any exception is printed and null is returned, and that null
    * is stored in the string table.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String encoded, String key) {
      try {
         // Arrays.copyOf cuts the digest to 8 bytes, or pads it with zeros to that size, because a
         // DES key is 8 bytes.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
