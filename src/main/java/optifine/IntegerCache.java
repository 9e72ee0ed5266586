/*
 * Returns boxed Integers, handing back one shared instance for each value from zero up to one
 * below the cache size, and a new instance for any other value. The static initializer builds the
 * table before valueOf can be used.
 */
package optifine;

public class IntegerCache {
   private static final int CACHE_SIZE;
   private static final Integer[] cache;
   private static int[] intConstants;

   public static Integer valueOf(int value) {
      // Negative values, and values at or above the size, skip the cache, so reference equality
      // holds only for values in the cached range.
      return isNonNegative(value) && isLess(value, intConstants[0]) ? cache[value] : new Integer(value);
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static void initConstants() {
      intConstants = new int[2];
      intConstants[0] = -(~0x2620 & 0x6E7E) & (~0x582 & 0x5DDF);
      intConstants[1] = 0;
   }

   private static Integer[] makeCache(int size) {
      Integer[] values = new Integer[size];
      int i = intConstants[1];

      while(true) {
         if (isAtLeast(i, size)) {
            return values;
         }

         values[i] = new Integer(i);
         ++i;
      }
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   static {
      initConstants();
      CACHE_SIZE = intConstants[0];
      cache = makeCache(intConstants[0]);
   }
}
