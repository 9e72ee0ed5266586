/*
 * Caches one signed byte per cell of a fixed three-dimensional grid whose origin can be moved, so
 * callers can read a value by world-style coordinates and then overwrite that same cell cheaply.
 * get subtracts the current offsets to index the nested arrays and remembers the z-row and z-index
 * it used; setLast then writes into exactly that remembered slot. setOffset and the constructor
 * both refill every cell with the fill value get also returns for coordinates outside the grid, so
 * stale values never survive a move of the origin.
 */
package optifine;

public class CacheLocalByte {
   /**
    * These initializers can read defaults because the static block runs when the class is
    * initialized, before any instance exists; the constructor then overwrites the sizes.
    */
   private int maxX = defaults[0];
   private int maxY = defaults[1];
   private int maxZ = defaults[0];
   private int offsetX = defaults[2];
   private int offsetY = defaults[2];
   private int offsetZ = defaults[2];
   private byte[][][] cache = null;
   /**
    * get sets this row and lastDz, and setLast relies on them, so they are valid only for the most
    * recent get call.
    */
   private byte[] lastZs = null;
   private int lastDz = defaults[2];
   private static int[] defaults;

   static {
      initDefaults();
   }

   public CacheLocalByte(int sizeX, int sizeY, int sizeZ) {
      this.maxX = sizeX;
      this.maxY = sizeY;
      this.maxZ = sizeZ;
      this.cache = new byte[sizeX][sizeY][sizeZ];
      this.resetCache();
   }

   /**
    * With offsets (16,0,16), get(18,5,20) reads cache[2][5][4]; any coordinate outside the grid
    * ends up in the catch.
    */
   public byte get(int x, int y, int z) {
      try {
         this.lastZs = this.cache[x - this.offsetX][y - this.offsetY];
         this.lastDz = z - this.offsetZ;
         return this.lastZs[this.lastDz];
      } catch (ArrayIndexOutOfBoundsException e) {
         e.printStackTrace();
         // nothing for setLast to store into
         this.lastZs = null;
         return (byte)defaults[3];
      }
   }

   /**
    * Must follow a successful get for the intended cell; after a failed get lastZs is null, and
    * the resulting exception is caught and printed.
    */
   public void setLast(byte val) {
      try {
         this.lastZs[this.lastDz] = val;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void resetCache() {
      for(int x = defaults[2]; !isAtLeast(x, this.maxX); ++x) {
         byte[][] cx = this.cache[x];

         for(int y = defaults[2]; !isAtLeast(y, this.maxY); ++y) {
            byte[] cxy = cx[y];

            for(int z = defaults[2]; !isAtLeast(z, this.maxZ); ++z) {
               cxy[z] = (byte)defaults[3];
            }
         }
      }

   }

   /**
    * Cached bytes are tied to the old origin, so the whole grid is refilled.
    */
   public void setOffset(int offsetX, int offsetY, int offsetZ) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.offsetZ = offsetZ;
      this.resetCache();
   }

   private static void initDefaults() {
      defaults = new int[4];
      defaults[0] = 0xf3 ^ 0xa9 ^ (0xe6 ^ 0xae);
      defaults[1] = (0x45 ^ 0x15) + (0xe7 ^ 0xa1) - (0x80 ^ 0xb3) + (0x80 ^ 0x9d);
      defaults[2] = (0x1e ^ 0x31) & ~(0xa2 ^ 0x8d);
      defaults[3] = -" ".length();
   }

   private static boolean isAtLeast(int value, int minValue) {
      return value >= minValue;
   }
}
