/*
 * A model whose constructor marks it as not a child model, reading false from a one-slot defaults
 * table set to 0.
 */
package optifine;

import net.minecraft.client.model.ModelBase;

public class ModelPlayerItem extends ModelBase {
   private static int[] defaults = initDefaults();

   public ModelPlayerItem() {
      super.isChild = defaults[0] != 0;
   }

   private static int[] initDefaults() {
      int[] values = new int[1];
      values[0] = 0;
      return values;
   }
}
