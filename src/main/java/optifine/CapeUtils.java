/*
 * Fetches a player's cape image over HTTP and registers it as that player's cape texture. The URL
 * and texture path come from three strings built once at class load, decoded with either a cyclic
 * character XOR or a cipher, using fixed constants that are set up first. downloadCape reuses a
 * texture already registered under the derived name; otherwise it starts a ThreadDownloadImageData
 * whose buffer enlarges the downloaded image with parseCape and assigns the cape once it is
 * available.
 */
package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils {
   static {
      // initStrings indexes capeStrings with capeConstants and sizes the array from it, so
      // initConstants must run first.
      initConstants();
      initStrings();
   }

   /**
    * The input is Base64-decoded, then each character is XORed with the key character at the
    * running index modulo the key length, so the key repeats cyclically.
    */
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = capeConstants[0];

      for(char ch : encoded.toCharArray()) {
         result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return result.toString();
   }

   public static void downloadCape(AbstractClientPlayer player) {
      String username = player.getNameClear();
      // An empty name maps to capeConstants[1], which is one, so isZero rejects it; a non-empty
      // name passes only if capeConstants[0] is zero.
      if (isNotNull(username) && isZero(username.isEmpty() ? capeConstants[1] : capeConstants[0])) {
         // The texture name is the base name of the URL, so two players whose URLs share a base
         // name share one texture entry.
         String url = capeStrings[capeConstants[0]] + username + capeStrings[capeConstants[1]];
         String baseName = FilenameUtils.getBaseName(url);
         ResourceLocation resourceLocation = new ResourceLocation(capeStrings[capeConstants[2]] + baseName);
         TextureManager textureManager = Minecraft.getMinecraft().getTextureManager();
         ITextureObject object = textureManager.getTexture(resourceLocation);
         // Only an existing ThreadDownloadImageData maps to capeConstants[1] (one) and passes
         // isNonZero; any other texture object type falls through to a fresh download.
         if (isNotNull(object) && isNonZero(object instanceof ThreadDownloadImageData ? capeConstants[1] : capeConstants[0])) {
            ThreadDownloadImageData thread = (ThreadDownloadImageData)object;
            // A null imageFound means the earlier download has not finished, so the code starts
            // another download; a non-null value means it is done, and the method returns whether
            // or not an image was found.
            if (isNotNull(thread.imageFound)) {
               if (isNonZero(thread.imageFound ? capeConstants[1] : capeConstants[0])) {
                  player.setLocationOfCape(resourceLocation);
               }

               return;
            }
         }

         IImageBuffer imageBuffer = new IImageBuffer() {
            ImageBufferDownload ibd = new ImageBufferDownload();

            @Override
            public BufferedImage parseUserSkin(BufferedImage image) {
               return CapeUtils.parseCape(image);
            }

            @Override
            public void skinAvailable() {
               player.setLocationOfCape(resourceLocation);
            }
         };
         ThreadDownloadImageData textureObject = new ThreadDownloadImageData(null, url, null, imageBuffer);
         // capeConstants[1] is one, so pipeline is always set to true.
         textureObject.pipeline = capeConstants[1] != 0;
         textureManager.loadTexture(resourceLocation, textureObject);
      }

   }

   public static BufferedImage parseCape(BufferedImage img) {
      // Width and height are doubled together, keeping their ratio: for a base of W by H and a
      // source 4W wide, two passes give 4W by 4H.
      int imageWidth = capeConstants[3];
      int imageHeight = capeConstants[4];
      int srcWidth = img.getWidth();
      int srcHeight = img.getHeight();

      // Double the target size until the source image fits
      for(; !isGreaterOrEqual(imageWidth, srcWidth) || !isGreaterOrEqual(imageHeight, srcHeight); imageHeight *= capeConstants[2]) {
         imageWidth *= capeConstants[2];
      }

      // Type 2 is BufferedImage.TYPE_INT_ARGB, so the area the source does not cover stays
      // transparent.
      BufferedImage imgNew = new BufferedImage(imageWidth, imageHeight, capeConstants[2]);
      Graphics g = imgNew.getGraphics();
      g.drawImage(img, capeConstants[0], capeConstants[0], null);
      g.dispose();
      return imgNew;
   }

   /**
    * The key bytes are a digest of secretKey, the ciphertext is Base64-decoded, and mode 2 is
    * Cipher.DECRYPT_MODE; any failure is printed and yields null.
    */
   private static String decryptAes(String string, String secretKey) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(capeConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Declared without initializers, so the values set by the static block above are kept.
    */
   private static String[] capeStrings;
   private static int[] capeConstants;

   private static void initConstants() {
      capeConstants = new int[6];
      capeConstants[0] = (0x2f ^ 0x17) & ~(0x1a ^ 0x22);
      capeConstants[1] = " ".length();
      capeConstants[2] = "  ".length();
      capeConstants[3] = 89 + 2 - 6 + 45 ^ 58 + 30 - 11 + 117;
      capeConstants[4] = 0xd3 ^ 0xc5 ^ (0x57 ^ 0x61);
      capeConstants[5] = "   ".length();
   }

   private static void initStrings() {
      capeStrings = new String[capeConstants[5]];
      capeStrings[capeConstants[0]] = decryptAes("", "");
      capeStrings[capeConstants[1]] = decodeXor("", "");
      capeStrings[capeConstants[2]] = decryptAes("", "");
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isGreaterOrEqual(int value, int other) {
      return value >= other;
   }
}
