/*
 * Extends the one-axis position with a y coordinate held in its own field.
 */
package me.coconut.open.wrl.pos.at;

public class Pos2D extends Pos1D {

   private double y;

   public void setY(double y) { this.y = y; }

   public double getY() { return y; }

   public Pos2D(double x, double y) {
      super(x);
      this.y = y;
   }

}
