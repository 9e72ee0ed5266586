package me.coconut.open.jlb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks what kind of type a class is.
 */
@Target(ElementType.TYPE)
public @interface ClassType {

    /**
     * No retention is given, so the mark stays in the class file but is not visible to reflection.
     */
    classType type();

    enum classType { CLASS }
}
