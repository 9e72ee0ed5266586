/*
 * Extends ArrayList with positional helpers: sub and invert build new Group instances holding the
 * same element references, while copy and queue change this list in place. A static table filled
 * at class load supplies the step of one used by invert and copy.
 */
package me.coconut.open.jlb.chain;

import java.util.ArrayList;

public class Group<E> extends ArrayList<E> {
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = " ".length();
        intConstants[1] = (0xfc ^ 0xa6) & ~(0x32 ^ 0x68);
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    public int get(E member) {
        return indexOf(member);
    }

    public Group<E> sub(int from) {
        return sub(from, size());
    }

    /**
     * Copies indices from up to but not including to; when from is at least to the result is
     * empty, and an index outside the list makes get throw.
     */
    public Group<E> sub(int from, int to) {
        Group<E> newgp = new Group<E>();
        int index = from;
        "".length();
        if (null != null) {
            return null;
        }
        while (!isAtLeast(index, to)) {
            E element = get(index);
            newgp.add(element);
            ++index;
            "".length();
        }
        return newgp;
    }

    public Group<E> invert() {
        Group<E> newgp = new Group<E>();
        // Walks down from the last index, size minus one, to zero, so an empty list gives an empty
        // Group.
        int i = size() - intConstants[0];
        "".length();
        if (" ".length() > " ".length()) {
            return null;
        }
        while (!isNegative(i)) {
            newgp.add(get(i));
            --i;
            "".length();
        }
        return newgp;
    }

    public ArrayList asArray() {
        return this;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    public boolean is(int i) {
        if (isEqual(size(), i)) {
            return intConstants[0] != 0;
        }
        return intConstants[1] != 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    public void copy(int i) {
        // Inserts a second reference to element i right after it, so [a, b] with i = 0 becomes [a,
        // a, b].
        add(i + intConstants[0], get(i));
    }

    public E queue(int i) {
        E element = get(i);
        remove(i);
        "".length();
        return element;
    }
}
