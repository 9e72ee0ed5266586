/*
 * Declares an empty class with no fields, constructors or methods.
 */
package me.coconut.open.mth;

public class Maths {

}
