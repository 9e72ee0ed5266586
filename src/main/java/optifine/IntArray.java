/*
 * Fixed-capacity int buffer with a write cursor (position) and a high-water mark (limit) for the
 * slots written so far. Sequential put calls write at the cursor and advance it. Indexed put
 * writes anywhere without moving the cursor. Both kinds raise limit when they write past it. clear
 * only resets the two counters and leaves old values in the array.
 */
package optifine;

public class IntArray {
   private int limit = intConstants[0];
   private int position;
   private int[] array;
   private static int[] intConstants;

   public void put(int value) {
      // There is no capacity check, so writing past the array size throws
      // ArrayIndexOutOfBoundsException.
      this.array[this.position] = value;
      this.position += intConstants[1];
      if (isLess(this.limit, this.position)) {
         this.limit = this.position;
      }

   }

   private static void initConstants() {
      intConstants = new int[2];
      intConstants[0] = 0;
      intConstants[1] = " ".length();
   }

   public void put(int[] values) {
      int count = values.length;
      int i = intConstants[0];

      while(true) {
         if (isAtLeast(i, count)) {
            if (isLess(this.limit, this.position)) {
               this.limit = this.position;
            }

            return;
         }

         this.array[this.position] = values[i];
         this.position += intConstants[1];
         ++i;
      }
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   public void put(int index, int value) {
      this.array[index] = value;
      if (isLess(this.limit, index + 1)) {
         this.limit = index + 1;
      }

   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   public int getPosition() {
      return this.position;
   }

   /**
    * Moving the cursor leaves limit unchanged: after three puts, position(0) still leaves limit at
    * 3.
    */
   public void position(int position) {
      this.position = position;
   }

   public IntArray(int size) {
      this.array = new int[size];
   }

   public int get(int index) {
      return this.array[index];
   }

   public int[] getArray() {
      return this.array;
   }

   public int getLimit() {
      return this.limit;
   }

   public void clear() {
      this.position = intConstants[0];
      this.limit = intConstants[0];
   }

   static {
      initConstants();
   }
}
