/*
 * Averages an int array by summing it in a loop and dividing by its length with integer division,
 * which truncates toward zero: {1, 2, 4} gives 7 / 3 = 2 and {-3, -4} gives -3. An empty array
 * returns 0 before any division.
 */
package optifine;

public class MathUtils {
   private static int[] zeroValues = initZeroValues();

   public static int getAverage(int[] values) {
      if (isNotPositive(values.length)) {
         return zeroValues[0];
      } else {
         int sum = zeroValues[0];
         int i = zeroValues[0];

         while(!isAtLeast(i, values.length)) {
            int value = values[i];
            sum += value;
            ++i;
         }

         return sum / values.length;
      }
   }

   private static int[] initZeroValues() {
      int[] values = new int[1];
      values[0] = 0;
      return values;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }
}
