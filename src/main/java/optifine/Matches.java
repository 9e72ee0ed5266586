/*
 * Tests whether a block state, block id, id-and-metadata pair, sprite, metadata value or biome
 * appears in a filter array. Each method follows one shape: a null array accepts anything and
 * returns true. Otherwise a scan from index 0 returns true at the first hit and false once the
 * array runs out, so an empty array rejects everything.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

public class Matches {
   /**
    * Built once at class initialisation by initResults. The methods rely on slot 0 converting to
    * true and slot 1 being zero, since slot 1 also serves as every loop's starting index.
    */
   private static int[] results = initResults();

   /**
    * Each comparison goes to MatchBlock.matches(BlockStateBase). For example, with two entries
    * where only the second matches, index 0 fails, index 1 hits, and true is returned.
    */
   public static boolean block(BlockStateBase blockState, MatchBlock[] matchBlocks) {
      if (isNull(matchBlocks)) {
         return results[0] != 0;
      } else {
         int i = results[1];

         while(!isAtLeast(i, matchBlocks.length)) {
            MatchBlock matchBlock = matchBlocks[i];
            if (isNonZero(matchBlock.matches(blockState) ? 1 : 0)) {
               return results[0] != 0;
            }

            ++i;
         }

         return results[1] != 0;
      }
   }

   /**
    * Only getBlockId() is compared, so metadata is ignored here; the three-argument block overload
    * passes metadata to the entries as well.
    */
   public static boolean blockId(int blockId, MatchBlock[] matchBlocks) {
      if (isNull(matchBlocks)) {
         return results[0] != 0;
      } else {
         int i = results[1];

         while(!isAtLeast(i, matchBlocks.length)) {
            MatchBlock matchBlock = matchBlocks[i];
            if (intsEqual(matchBlock.getBlockId(), blockId)) {
               return results[0] != 0;
            }

            ++i;
         }

         return results[1] != 0;
      }
   }

   public static boolean block(int blockId, int metadata, MatchBlock[] matchBlocks) {
      if (isNull(matchBlocks)) {
         return results[0] != 0;
      } else {
         int i = results[1];

         while(!isAtLeast(i, matchBlocks.length)) {
            MatchBlock matchBlock = matchBlocks[i];
            if (isNonZero(matchBlock.matches(blockId, metadata) ? 1 : 0)) {
               return results[0] != 0;
            }

            ++i;
         }

         return results[1] != 0;
      }
   }

   /**
    * Sprites are compared by reference rather than equals, so a distinct sprite instance with the
    * same contents does not count as a match.
    */
   public static boolean sprite(TextureAtlasSprite sprite, TextureAtlasSprite[] sprites) {
      if (isNull(sprites)) {
         return results[0] != 0;
      } else {
         int i = results[1];

         while(!isAtLeast(i, sprites.length)) {
            TextureAtlasSprite candidate = sprites[i];
            if (isSame(candidate, sprite)) {
               return results[0] != 0;
            }

            ++i;
         }

         return results[1] != 0;
      }
   }

   public static boolean metadata(int metadata, int[] metadatas) {
      if (isNull(metadatas)) {
         return results[0] != 0;
      } else {
         int i = results[1];

         while(!isAtLeast(i, metadatas.length)) {
            int candidate = metadatas[i];
            if (intsEqual(candidate, metadata)) {
               return results[0] != 0;
            }

            ++i;
         }

         return results[1] != 0;
      }
   }

   /**
    * Uses the same identity comparison as sprite, so a null biome matches only a null entry in a
    * non-null array.
    */
   public static boolean biome(BiomeGenBase biome, BiomeGenBase[] biomes) {
      if (isNull(biomes)) {
         return results[0] != 0;
      } else {
         int i = results[1];

         while(!isAtLeast(i, biomes.length)) {
            BiomeGenBase candidate = biomes[i];
            if (isSame(candidate, biome)) {
               return results[0] != 0;
            }

            ++i;
         }

         return results[1] != 0;
      }
   }

   // results[0] is 1 (true / match), results[1] is 0 (false / start index)
   private static int[] initResults() {
      int[] values = new int[2];
      values[0] = " ".length();
      values[1] = 0;
      return values;
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean intsEqual(int first, int second) {
      return first == second;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }
}
