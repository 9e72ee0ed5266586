/*
 * One-axis position: x is kept in its own field and, through createValues, in the inherited value
 * group.
 */
package me.coconut.open.wrl.pos.at;

import me.coconut.open.wrl.pos.Pos;

public class Pos1D extends Pos {

   private double x;

   private static double[] createValues(double x) {
      double[] values = new double[1];
      values[0] = x;
      return values;
   }

   public Pos1D(double x) {
      super(createValues(x));
      this.x = x;
   }

   public void setX(double x) { this.x = x; }

   public double getX() { return x; }
}
