/*
 * Holds one random-mob texture rule: a base texture, a list of skin numbers, optional per-skin
 * weights, and optional biome and height filters. isValid must run first. It resolves each skin
 * number to a texture location, checks that each texture exists, and turns the weights into
 * running totals. matches then decides whether an entity's spawn biome and spawn height fall under
 * the rule. getTextureLocation maps an entity's random id to one of the resolved textures,
 * weighted when weights exist and evenly otherwise, and the warning texts and index constants sit
 * in static tables filled once when the class loads.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule {
   private ResourceLocation baseResLoc = null;
   private int[] skins = null;
   private ResourceLocation[] resourceLocations = null;
   private int[] weights = null;
   private BiomeGenBase[] biomes = null;
   private RangeListInt heights = null;
   /**
    * Running totals of the weights, filled by isValid: weights {3,1} give {3,4}. It stays null
    * when no weights were given.
    */
   public int[] sumWeights = null;
   /**
    * Modulus used in getTextureLocation. It starts at 1, and isValid only replaces it with a
    * positive total, so the modulo never divides by zero.
    */
   public int sumAllWeights = 1;
   private static String[] warnMessages = null;
   /**
    * Index table read throughout the class. Slot 0 holds 1 and slot 1 holds 0, so constants[1] !=
    * 0 is false and constants[0] != 0 is true.
    */
   private static int[] constants;

   private static void initConstants() {
      constants = new int[9];
      constants[0] = 1;
      constants[1] = 0;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
   }

   private static boolean isLessOrEqual(int value, int limit) {
      return value <= limit;
   }

   private static boolean isGreaterOrEqual(int value, int limit) {
      return value >= limit;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   /**
    * Fills seven warning texts, one for each rejection or adjustment case in isValid. It indexes
    * through constants, so that table must already be filled.
    */
   private static void initStrings() {
      warnMessages = new String[constants[7]];
      warnMessages[constants[1]] = decodeXor("", "");
      warnMessages[constants[0]] = decryptFullKey("", "");
      warnMessages[constants[2]] = decryptDes("", "");
      warnMessages[constants[3]] = decodeXor("", "");
      warnMessages[constants[4]] = decryptFullKey("", "");
      warnMessages[constants[5]] = decryptDes("", "");
      warnMessages[constants[6]] = decodeXor("", "");
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Base64-decodes the input and decrypts it with DES, using the first 8 bytes of a hash of the
    * key text as the key. Any failure prints the stack trace and yields null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         keyBytes = Arrays.copyOf(keyBytes, constants[8]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode value 2 is Cipher.DECRYPT_MODE.
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   public RandomMobsRule(ResourceLocation baseResLoc, int[] skins, int[] weights, BiomeGenBase[] biomes, RangeListInt heights) {
      this.baseResLoc = baseResLoc;
      this.skins = skins;
      this.weights = weights;
      this.biomes = biomes;
      this.heights = heights;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   /**
    * Resolves every skin to a texture and normalizes the weights. It logs a warning and returns
    * false at the first unusable skin or negative weight. getTextureLocation reads the arrays
    * built here, so this must run before it.
    */
   public boolean isValid(String path) {
      this.resourceLocations = new ResourceLocation[this.skins.length];
      ResourceLocation mcpatcherLocation = RandomMobs.getMcpatcherLocation(this.baseResLoc);
      // Without the base location mapped into the mcpatcher folder, no indexed skin can be found,
      // so the whole rule is rejected.
      if(isNull(mcpatcherLocation)) {
         Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[1]])).append(this.baseResLoc.getResourcePath())));
         return constants[1] != 0;
      } else {
         for(int i = constants[1]; !isGreaterOrEqual(i, this.resourceLocations.length); ++i) {
            int skin = this.skins[i];
            // Skin numbers 1 and below reuse the base texture itself. Only higher numbers look up
            // an indexed file.
            if(isLessOrEqual(skin, constants[0])) {
               this.resourceLocations[i] = this.baseResLoc;
            } else {
               ResourceLocation indexedLocation = RandomMobs.getLocationIndexed(mcpatcherLocation, skin);
               if(isNull(indexedLocation)) {
                  Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[0]])).append(this.baseResLoc.getResourcePath())));
                  return constants[1] != 0;
               }

               // Each indexed texture must exist as a resource. If one is missing, the whole rule
               // is rejected rather than just that skin being skipped.
               boolean hasResource = Config.hasResource(indexedLocation);
               if(isZero(hasResource ? 1 : 0)) {
                  Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[2]])).append(indexedLocation.getResourcePath())));
                  return constants[1] != 0;
               }

               this.resourceLocations[i] = indexedLocation;
            }
         }

         if(isNotNull(this.weights)) {
            // Weights beyond the skin count are dropped with a warning; for example, 4 weights for
            // 3 skins keeps the first 3.
            if(isGreater(this.weights.length, this.resourceLocations.length)) {
               Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[3]])).append(path)));
               int[] trimmedWeights = new int[this.resourceLocations.length];
               System.arraycopy(this.weights, constants[1], trimmedWeights, constants[1], trimmedWeights.length);
               this.weights = trimmedWeights;
            }

            if(isLess(this.weights.length, this.resourceLocations.length)) {
               Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[4]])).append(path)));
               int[] extendedWeights = new int[this.resourceLocations.length];
               System.arraycopy(this.weights, constants[1], extendedWeights, constants[1], this.weights.length);
               int averageWeight = MathUtils.getAverage(this.weights);

               // Missing weights are filled with the average of the given ones
               for(int i = this.weights.length; !isGreaterOrEqual(i, extendedWeights.length); ++i) {
                  extendedWeights[i] = averageWeight;
               }

               this.weights = extendedWeights;
            }

            // Builds the running totals that getTextureLocation searches. A negative weight aborts
            // the rule and leaves sumWeights only partly filled.
            this.sumWeights = new int[this.weights.length];
            int sum = constants[1];

            for(int i = constants[1]; !isGreaterOrEqual(i, this.weights.length); ++i) {
               if(isNegative(this.weights[i])) {
                  Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[5]])).append(this.weights[i])));
                  return constants[1] != 0;
               }

               sum += this.weights[i];
               this.sumWeights[i] = sum;
            }

            this.sumAllWeights = sum;
            // A zero total, as from weights {0,0}, is replaced by 1 so the modulo stays defined.
            // Every roll is then 0, no running total exceeds it, and index 0 is chosen.
            if(isNotPositive(this.sumAllWeights)) {
               Config.warn(String.valueOf((new StringBuilder(warnMessages[constants[6]])).append(sum)));
               this.sumAllWeights = constants[0];
            }
         }

         return constants[0] != 0;
      }
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   /**
    * Rejects the entity when its spawn biome does not match. Otherwise it checks the spawn Y
    * against the height ranges, but only when both the heights and a spawn position exist; if
    * either is missing, the entity is accepted.
    */
   public boolean matches(EntityLiving entity) {
      return isZero(Matches.biome(entity.spawnBiome, this.biomes)?1:0)?constants[1] != 0:(isNotNull(this.heights) && isNotNull(entity.spawnPosition)?(this.heights.isInRange(entity.spawnPosition.getY())?1:0) != 0:constants[0] != 0);
   }

   /**
    * Maps a random id to one of the textures resolved by isValid, so isValid must have succeeded
    * first.
    */
   public ResourceLocation getTextureLocation(ResourceLocation location, int randomId) {
      int index = constants[1];
      if(!isNull(this.weights)) {
         // Picks the first skin whose cumulative weight exceeds the roll
         int roll = randomId % this.sumAllWeights;
         for(int i = constants[1]; !isGreaterOrEqual(i, this.sumWeights.length); ++i) {
            // With totals {3,4}, id 6 rolls 2 and picks index 0. Id 7 rolls 3, and since 3 is not
            // greater than 3, it picks index 1.
            if(isGreater(this.sumWeights[i], roll)) {
               index = i;
               break;
            }
         }
      } else {
         // Without weights every skin is equally likely; with 3 textures, id 7 picks index 1.
         index = randomId % this.resourceLocations.length;
      }

      return this.resourceLocations[index];
   }

   /**
    * Base64-decodes the input to text, then XORs each character with the key's characters in turn,
    * wrapping around to the start of the key.
    */
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];

      for(char encodedChar : encoded.toCharArray()) {
         char current = encodedChar;
         builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      String decoded = String.valueOf(builder);
      return decoded;
   }

   /**
    * Works like decryptDes, except that the whole digest of the key text becomes the key instead
    * of being cut to 8 bytes.
    */
   private static String decryptFullKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   static {
      // initConstants must run before initStrings, which reads constants for its array size and
      // indexes.
      initConstants();
      initStrings();
   }
}
