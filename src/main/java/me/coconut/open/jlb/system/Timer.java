/*
 * Measures elapsed wall-clock milliseconds since a stored start mark and reports whether a given
 * interval has passed, optionally restarting the mark when it has.
 */
package me.coconut.open.jlb.system;

public class Timer {

   public long lastMS = System.currentTimeMillis();

   public void reset() { lastMS = System.currentTimeMillis(); };

   public boolean timePassed(long ms, boolean set) {
      // Elapsed time equal to ms counts as passed: 500 elapsed against ms 500 compares to 0 and
      // returns true.
      int comparison = compare(System.currentTimeMillis() - lastMS, ms);
      if (comparison >= 0) {
         if (set) reset();
         return true;
      }
      return false;
   }

   private static int compare(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   public boolean timePassed(long ms) { return timePassed(ms, true); }

}
