/*
 * Sets the light opacity of still and flowing water from the clear-water option, then marks loaded
 * chunk columns around the view entity for re-render from their lowest water block upward.
 * updateWaterOpacity is the only public entry point. It reads the view entity through Config and
 * logs a count of updated columns through Config.dbg. A static block fills an int table and then a
 * table of message pieces, which are stored Base64-encoded and decoded with Blowfish, DES or a
 * repeating-key XOR. Most methods index the int table, so it must be filled before anything else
 * runs.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater
{
  public static void updateWaterOpacity(GameSettings gameSettings, World world)
  {
    if (ClearWater.isNotNull(gameSettings))
    {
      // Opacity is 3 (ints[0]) when clear water is off and 1 (ints[1]) when it is on, and both
      // water blocks get the same value; a null gameSettings skips this step but the world rescan
      // below still runs.
      int opacity = ints[0];
      if ((ClearWater.isNonZero(gameSettings.ofClearWater ? 1 : 0))) {
        opacity = ints[1];
      }
      BlockLeavesBase.setLightOpacity(Blocks.water, opacity);
      BlockLeavesBase.setLightOpacity(Blocks.flowing_water, opacity);
    }
    if (ClearWater.isNotNull(world))
    {
      IChunkProvider chunkProvider = world.getChunkProvider();
      if (ClearWater.isNotNull(chunkProvider))
      {
        Entity viewEntity = Config.getMinecraft().getRenderViewEntity();
        if (ClearWater.isNotNull(viewEntity))
        {
          // Chunk coordinates come from dividing by 16 (ints[2]) with a radius of 512 (ints[3]);
          // posX 100 gives chunkX 6, and because the upper bound is exclusive cx runs from -506 to
          // 517.
          int chunkX = (int)viewEntity.posX / ints[2];
          int chunkZ = (int)viewEntity.posZ / ints[2];
          int minChunkX = chunkX - ints[3];int maxChunkX = chunkX + ints[3];
          int minChunkZ = chunkZ - ints[3];int maxChunkZ = chunkZ + ints[3];
          int updatedCount = ints[4];
          for (int cx = minChunkX; ClearWater.isLess(cx, maxChunkX); cx++) {
            for (int cz = minChunkZ; ClearWater.isLess(cz, maxChunkZ); cz++) {
              // Only chunks that already exist are fetched, and EmptyChunk placeholders are
              // skipped, so the scan never asks the provider for a chunk it does not hold.
              if ((ClearWater.isNonZero(chunkProvider.chunkExists(cx, cz) ? 1 : 0)))
              {
                Chunk chunk = chunkProvider.provideChunk(cx, cz);
                if ((ClearWater.isNotNull(chunk)) && (ClearWater.isZero((chunk instanceof EmptyChunk ? 1 : 0))))
                {
                  // Shifting by 4 (ints[5]) gives the chunk's first block coordinate, so cx 6
                  // covers x 96 to 111.
                  int minX = cx << ints[5];
                  int minZ = cz << ints[5];
                  int maxX = minX + ints[2];
                  int maxZ = minZ + ints[2];
                  // Two mutable positions are reused for every column and block instead of
                  // allocating a new one per lookup.
                  BlockPosM columnPos = new BlockPosM(ints[4], ints[4], ints[4]);
                  BlockPosM blockPos = new BlockPosM(ints[4], ints[4], ints[4]);
                  for (int x = minX; ClearWater.isLess(x, maxX); x++) {
                    for (int z = minZ; ClearWater.isLess(z, maxZ); z++) {
                      columnPos.setXyz(x, ints[4], z);
                      BlockPos topPos = world.getPrecipitationHeight(columnPos);
                      // Find the lowest water block in the column and mark it dirty up to the top
                      for (int y = ints[4]; ClearWater.isLess(y, topPos.getY()); y++)
                      {
                        blockPos.setXyz(x, y, z);
                        IBlockState blockState = world.getBlockState(blockPos);
                        if ((ClearWater.isSame(blockState.getBlock().getMaterial(), Material.water)))
                        {
                          // Marking from the first water y up to the precipitation height and then
                          // breaking counts each column at most once; columns with no water below
                          // the top are left unmarked.
                          world.markBlocksDirtyVertical(x, z, blockPos.getY(), topPos.getY());
                          updatedCount++;
                          break;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          if (ClearWater.isPositive(updatedCount))
          {
            // The thread label defaults to strings[0] and becomes strings[1] on the Minecraft
            // thread; the message is strings[2], label, strings[3], count, strings[4] in that
            // order.
            String threadName = strings[ints[4]];
            if ((ClearWater.isNonZero(Config.isMinecraftThread() ? 1 : 0))) {
              threadName = strings[ints[1]];
            }
            Config.dbg(strings[ints[6]] + threadName + strings[ints[0]] + updatedCount + strings[ints[5]]);
          }
        }
      }
    }
  }
  
  private static boolean isNotNull(Object obj)
  {
    return obj != null;
  }
  
  /**
   * Compares by reference, which is how the block's Material is matched against Material.water.
   */
  private static boolean isSame(Object first, Object second)
  {
    return first == second;
  }
  
  private static boolean isLess(int first, int second)
  {
    return first < second;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isPositive(int value)
  {
    return value > 0;
  }
  
  /**
   * initIntTable must run first because initStringTable and the decoders index ints; the table
   * fields declared below have no initializers, so the values set here are kept.
   */
  static
  {
    initIntTable();
    initStringTable();
  }
  
  private static String[] strings;
  private static String decryptBlowfish(String encoded, String key) {
    try {
      // The key is the 16-byte MD5 digest of the UTF-8 key text; ints[6] is 2, the value of
      // Cipher.DECRYPT_MODE.
      SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(ints[6], secretKeySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception exception) {
      // Any failure is printed and null is returned, so the matching table entry stays null and
      // appears as "null" in the message.
      exception.printStackTrace(); }
    return null;
  }
  
  private static String decodeXorString(String encoded, String key) {
    // The text is Base64-decoded first, then each char is XORed with the key char at the same
    // index modulo key length, so with a 5-char key index 5 reuses key[0]; an empty key would make
    // the modulo throw ArithmeticException.
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = ints[4];
    char[] encodedChars = encoded.toCharArray();int length = encodedChars.length;
    for (int index = ints[4]; ClearWater.isLess(index, length); index++) {
      char c = encodedChars[index];
      builder.append((char)(c ^ keyChars[(keyIndex % keyChars.length)]));keyIndex++;
    }
    return String.valueOf(builder);
  }
  
  // Parts of the debug message, stored encoded
  private static void initStringTable() { strings = new String[ints[7]];
    strings[ints[4]] = decryptBlowfish("aZmfStkotXg=", "kXkys");
    strings[ints[1]] = decryptDes("DDw/NDTxld0=", "Rcubv");
    strings[ints[6]] = decryptDes("fCuaFbOGJCX3u6tKQMpVzQ==", "JxSnv");
    strings[ints[0]] = decodeXorString("YWYdBBUhIQcVHCxm", "HFoay");
    strings[ints[5]] = decryptBlowfish("4UVJXmtsyPM=", "gaQeL"); }
  
  private static String decryptDes(String encoded, String key) { try {
      // DES takes an 8-byte key, so the MD5 digest is cut to its first 8 bytes (ints[8]).
      SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
      
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(ints[6], secretKeySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception exception) {
      exception.printStackTrace(); }
    return null;
  }
  
  private static int[] ints;
  /**
   * Indices 0 to 8 hold 3, 1, 16, 512, 0, 4, 2, 5 and 8, with the string lengths giving 3, 1 and
   * 2; changing one value changes every use of it, including table sizes, loop bounds and the
   * cipher mode.
   */
  private static void initIntTable() { ints = new int[9];
    ints[0] = ("   ".length());
    ints[1] = (" ".length());
    ints[2] = 16;
    ints[3] = 512;
    ints[4] = 0;
    ints[5] = 4;
    ints[6] = ("  ".length());
    ints[7] = 5;
    ints[8] = 8;
  }
}
