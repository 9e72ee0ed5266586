/*
 * Reads HTTP responses from a pipelined connection on a thread of its own. run takes the next
 * pending request from HttpPipelineConnection and parses one response from the connection's stream
 * with readResponse. It then hands the pair back through onResponseReceived, or through
 * onExceptionReceive on failure. readResponse uses readLine for the status line and headers, then
 * readFull or readContentChunked for the body. All literals come from the static intConstants and
 * stringConstants tables, which are filled before any instance exists.
 */
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineReceiver extends Thread {
   private HttpPipelineConnection httpPipelineConnection = null;
   private static final String HEADER_CONTENT_LENGTH;
   private static final char CR;
   private static final char LF;
   private static final Charset ASCII;
   private static int[] intConstants;
   private static String[] stringConstants;

   public HttpPipelineReceiver(HttpPipelineConnection connection) {
      super(stringConstants[intConstants[4]]);
      this.httpPipelineConnection = connection;
   }

   static {
      // This must run first, because initStringConstants sizes its array from intConstants[2],
      // which is 10, and the decoding helpers also index intConstants.
      initIntConstants();
      initStringConstants();
      HEADER_CONTENT_LENGTH = stringConstants[intConstants[0]];
      CR = (char)intConstants[1];
      LF = (char)intConstants[2];
      ASCII = Charset.forName(stringConstants[intConstants[3]]);
   }

   @Override
   public void run() {
      // Thread.interrupted() clears the flag as it tests it; an InterruptedException from
      // getNextRequestReceive also ends the thread, through the return below.
      while(!isNonZero(Thread.interrupted() ? 1 : 0)) {
         HttpPipelineRequest request = null;

         try {
            // The request is taken before its response is read, so each parsed response goes with
            // the request fetched in the same pass; if this call throws another exception, request
            // is still null when it is reported.
            request = this.httpPipelineConnection.getNextRequestReceive();
            InputStream in = this.httpPipelineConnection.getInputStream();
            HttpResponse response = this.readResponse(in);
            this.httpPipelineConnection.onResponseReceived(request, response);
         } catch (InterruptedException e) {
            return;
         } catch (Exception e) {
            this.httpPipelineConnection.onExceptionReceive(request, e);
         }
      }

   }

   private HttpResponse readResponse(InputStream in) throws IOException {
      String statusLine = this.readLine(in);
      // The status line must split into at least three tokens on the slot 3 delimiter; token 1
      // becomes the status code, with 0 as the fallback argument.
      String[] parts = Config.tokenize(statusLine, stringConstants[intConstants[5]]);
      if (isLessThan(parts.length, intConstants[5])) {
         throw new IOException(String.valueOf((new StringBuilder(stringConstants[intConstants[6]])).append(statusLine)));
      } else {
         String protocol = parts[intConstants[0]];
         int statusCode = Config.parseInt(parts[intConstants[3]], intConstants[0]);
         String statusText = parts[intConstants[4]];
         // LinkedHashMap keeps headers in arrival order, keys match exactly as received, and a
         // repeated header keeps only its last value.
         Map<String, String> headers = new LinkedHashMap<>();

         while(true) {
            String line = this.readLine(in);
            // An empty line ends the header block
            if (isNotPositive(line.length())) {
               byte[] body = null;
               // The header keyed by slot 5 takes precedence; its value is parsed with -1 as the
               // fallback, and only a positive length reads a body, otherwise body stays null.
               String contentLengthStr = headers.get(stringConstants[intConstants[7]]);
               if (isNotNull(contentLengthStr)) {
                  int contentLength = Config.parseInt(contentLengthStr, intConstants[8]);
                  if (isPositive(contentLength)) {
                     ByteArrayOutputStream bodyOut = new ByteArrayOutputStream();
                     this.readFull(in, contentLength, bodyOut);
                     body = bodyOut.toByteArray();
                  }
               } else {
                  // With no length header, chunked reading happens only when the slot 6 header
                  // equals the slot 7 value; any other response gets a null body.
                  String transferEncoding = headers.get(stringConstants[intConstants[9]]);
                  if (isNonZero(Config.equals(transferEncoding, stringConstants[intConstants[10]]) ? 1 : 0)) {
                     body = this.readContentChunked(in);
                  }
               }

               return new HttpResponse(statusCode, statusLine, headers, body);
            }

            int colonIndex = line.indexOf(stringConstants[intConstants[11]]);
            // A separator at index 0 or a missing one gives colonIndex <= 0, so the line is
            // dropped; the value skips exactly one character after the match.
            if (isPositive(colonIndex)) {
               String key = line.substring(intConstants[0], colonIndex).trim();
               String value = line.substring(colonIndex + intConstants[3]).trim();
               headers.put(key, value);
            }
         }
      }
   }

   private byte[] readContentChunked(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      int chunkSize;
      do {
         String line = this.readLine(in);
         // The first token of each size line is parsed as hexadecimal, so "1a" means 26 bytes; the
         // readLine after the data consumes the line ending that follows each chunk.
         String[] tokens = Config.tokenize(line, stringConstants[intConstants[12]]);
         chunkSize = Integer.parseInt(tokens[intConstants[0]], intConstants[13]);
         this.readFull(in, chunkSize, out);
         this.readLine(in);
      } while(!isZero(chunkSize));

      return out.toByteArray();
   }

   private void readFull(InputStream in, int length, ByteArrayOutputStream out) throws IOException {
      // The buffer is capped at 8192 bytes; for length 10000 the loop reads up to 8192 bytes, then
      // the remaining 1808, in more passes if read returns short counts.
      byte[] buf = new byte[Math.min(length, 8192)];
      int remaining = length;

      while(isPositive(remaining)) {
         int count = in.read(buf, intConstants[0], Math.min(remaining, buf.length));
         // If the stream ends before length bytes arrive, an EOFException is thrown instead of a
         // short result being returned.
         if (isNegative(count)) {
            throw new EOFException();
         }

         out.write(buf, intConstants[0], count);
         remaining -= count;
      }

   }

   private void readFull(byte[] buf, InputStream in) throws IOException {
      int pos = intConstants[0];

      while(!isAtLeast(pos, buf.length)) {
         int count = in.read(buf, pos, buf.length - pos);
         if (isNegative(count)) {
            throw new EOFException();
         }

         pos += count;
      }

   }

   private String readLine(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // prev starts at -1, so the first byte alone can never complete the CR LF pair.
      int prev = intConstants[8];
      boolean crlf = intConstants[0] != 0;

      while(true) {
         int b = in.read();
         // At end of stream the bytes read so far come back without a CR LF, possibly as an empty
         // string, and the header loop takes that as the end of the headers.
         if (isNegative(b)) {
            break;
         }

         out.write(b);
         // Only CR directly followed by LF ends a line; a lone CR or LF stays in the text.
         if (isEqual(prev, intConstants[1]) && isEqual(b, intConstants[2])) {
            crlf = intConstants[3] != 0;
            break;
         }

         prev = b;
      }

      byte[] bytes = out.toByteArray();
      String line = new String(bytes, ASCII);
      // Strip the trailing CR LF
      if (isNonZero(crlf ? 1 : 0)) {
         line = line.substring(intConstants[0], line.length() - intConstants[4]);
      }

      return line;
   }

   private static void initIntConstants() {
      intConstants = new int[14];
      intConstants[0] = 0;
      intConstants[1] = 13;
      intConstants[2] = 10;
      intConstants[3] = 1;
      intConstants[4] = 2;
      intConstants[5] = 3;
      intConstants[6] = 20 ^ 16;
      intConstants[7] = 5;
      intConstants[8] = -1;
      intConstants[9] = 6;
      intConstants[10] = 7;
      intConstants[11] = 8;
      intConstants[12] = 9;
      intConstants[13] = 16;
   }

   /**
    * This fills all ten slots, 0 through 9, each through one of the three decoding helpers; the
    * charset, thread name and header keys depend on them.
    */
   private static void initStringConstants() {
      stringConstants = new String[intConstants[2]];
      stringConstants[intConstants[0]] = decryptDes("", "");
      stringConstants[intConstants[3]] = decryptDes("", "");
      stringConstants[intConstants[4]] = decryptAes("", "");
      stringConstants[intConstants[5]] = decryptDes("", "");
      stringConstants[intConstants[6]] = decryptDes("", "");
      stringConstants[intConstants[7]] = decryptDes("", "");
      stringConstants[intConstants[9]] = decodeXor("", "");
      stringConstants[intConstants[10]] = decryptAes("", "");
      stringConstants[intConstants[11]] = decryptAes("", "");
      stringConstants[intConstants[12]] = decryptDes("", "");
   }

   private static boolean isLessThan(int value, int limit) {
      return value < limit;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   /**
    * data is Base64-decoded to UTF-8 text, and each character is XORed with the key characters in
    * turn, wrapping around: with a three-character key, the fifth character uses key index 1.
    */
   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while(isLessThan(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   /**
    * The key is hashed with MessageDigest, and data is Base64-decoded and then decrypted in mode
    * 2, which is Cipher.DECRYPT_MODE; any exception prints a stack trace and yields null.
    */
   private static String decryptAes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * This works like decryptAes but uses DES, keeping only the first 8 bytes of the digest, which
    * is the DES key length.
    */
   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[11]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
