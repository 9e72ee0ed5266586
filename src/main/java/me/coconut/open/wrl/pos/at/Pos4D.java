/*
 * Extends the three-axis position with a w coordinate, set after the x, y and z constructors run.
 */
package me.coconut.open.wrl.pos.at;

public class Pos4D extends Pos3D {

   private double w;

   public void setW(double w) { this.w = w; }

   public Pos4D(double x, double y, double z, double w) {
      super(x, y, z);
      this.w = w;
   }

   public double getW() { return w; }
}
