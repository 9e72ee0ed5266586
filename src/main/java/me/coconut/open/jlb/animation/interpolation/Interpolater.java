/*
 * Holds a numeric range split into a number of steps and hands out per-step values for animation
 * frames. A step counter starts at intConstants[0], moves forward on each getCurrent call while
 * hasNext holds, and can be rewound with reset or setCurrent. Each value is the range's absolute
 * width divided by the steps still left.
 */
package me.coconut.open.jlb.animation.interpolation;

/**
 * This class uses for animation frames controller
 */
public class Interpolater {
	private double min, max;
	private int current, division;
	
	private static int[] intConstants;
	
	public Interpolater(double min, double max, int division) {
		this.min = min;
		this.max = max;
		current = Interpolater.intConstants[0];
		this.division = division;
	}
	
	private static void initConstants() {
		Interpolater.intConstants = new int[2];
		Interpolater.intConstants[0] = (0x50 ^ 0x14) & ~(0xDE ^ 0x9A);
		Interpolater.intConstants[1] = " ".length();
	}
	
	public double getSume() {
		// Takes the absolute difference, so min and max may be given in either order.
		return (this.max < this.min) ? (this.min - this.max) : (this.max - this.min);
	}
	
	public double getMin() {
		return min;
	}
	
	public void reset() {
		this.setCurrent(Interpolater.intConstants[0]);
	}
	
	public double getMax() {
		return max;
	}
	
	public int getDivision() {
		return division;
	}
	
	public void setCurrent(int current) {
		this.current = current;
	}
	
	public boolean hasNext() {
		return this.current < this.division? (Interpolater.intConstants[1] != 0) : (Interpolater.intConstants[0] != 0);
	}
	
	public double getCurrent() {
		int step = this.current;
		// The value is computed from the step before advancing. The counter moves by
		// intConstants[1], which is one, only while it is below division.
		this.current += ((hasNext() ? 1 : Interpolater.intConstants[0]) != 0)? Interpolater.intConstants[1] : Interpolater.intConstants[0];
		return this.getSume() / (this.division - step);
	}
	
	public double getCurrentNoExtra() {
		int step = this.current;
		// Gives the same value as getCurrent but leaves the counter unchanged.
		return this.getSume() / (this.division - step);
	}
	
    static {
        initConstants();
    }
}
