/*
 * Stores coordinate values in a Group, given either as a ready Group or as doubles appended in
 * order.
 */
package me.coconut.open.wrl.pos;

import me.coconut.open.jlb.chain.Group;

// Super class for 1D-4D Pos classes
public class Pos {

   private Group<Double> values = new Group<Double>();

   public Pos(Group<Double> values) {
      this.values = values;
   }

   public Pos(double... values) {
      for (double val : values) {
         this.values.add(val);
      }
   }

}
