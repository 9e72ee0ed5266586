/*
 * Wraps an ArrayList that may hold nulls and keeps countValid equal to its number of non-null
 * entries, so compact() can decide cheaply whether to squeeze the nulls out. Every mutator adjusts
 * countValid according to whether the stored or replaced element is null. clear() resets the list
 * and the count together. The shared constants table is filled by the static initializer before
 * any constructor or method can use it.
 */
package optifine;

import java.util.ArrayList;

public class CompactArrayList
{
    // [0] = default capacity, [1] = zero, [2] = one
    private static int[] constants;
    private float loadFactor;
    private ArrayList list = null;
    private int initialCapacity;
    /**
     * Count of non-null elements, kept in step with the list by add, remove, set and clear.
     */
    private int countValid;
    
    public void add(final int pos, final Object value) {
        if (isNotNull(value)) {
            this.countValid += CompactArrayList.constants[2];
        }
        this.list.add(pos, value);
    }
    
    public Object remove(final int index) {
        final Object removed = this.list.remove(index);
        if (isNotNull(removed)) {
            this.countValid -= CompactArrayList.constants[2];
        }
        return removed;
    }
    
    /**
     * The count changes only when the reference changes: null to non-null adds one, non-null to
     * null subtracts one, and swapping one non-null object for another leaves it unchanged.
     */
    public Object set(final int pos, final Object value) {
        final Object previous = this.list.set(pos, value);
        if (isNotSame(value, previous)) {
            if (isNull(previous)) {
                this.countValid += CompactArrayList.constants[2];
            }
            if (isNull(value)) {
                this.countValid -= CompactArrayList.constants[2];
            }
        }
        return previous;
    }
    
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    
    private static boolean isNotSame(final Object first, final Object second) {
        return first != second;
    }
    
    public CompactArrayList(final int initialCapacity) {
        this(initialCapacity, 0.75f);
    }
    
    public boolean add(final Object value) {
        if (isNotNull(value)) {
            this.countValid += CompactArrayList.constants[2];
        }
        return this.list.add(value);
    }
    
    /**
     * If either argument is NaN, neither comparison holds and the result is 1, so a NaN ratio or
     * load factor never triggers compaction.
     */
    private static int compareFloats(final float first, final float second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }
    
    /**
     * Compacts only when the list has grown past initialCapacity and its share of non-null entries
     * is at or below loadFactor. Example: size 20, initialCapacity 10, countValid 5 gives ratio
     * 0.25, which is at most 0.75, so the five non-null elements move to the front and the list
     * shrinks to five.
     */
    public void compact() {
        if (isNonPositive(this.countValid) && isNonPositive(this.list.size())) {
            this.clear();
            "".length();
            if (((-" ".length() ^ " ".length()) & (" ".length() ^ (0x6D ^ 0x69))) != 0x0) {
                return;
            }
        }
        else if (isGreater(this.list.size(), this.initialCapacity)) {
            // Because size exceeds initialCapacity and a negative capacity is rejected by
            // ArrayList in the constructor, size is at least 1 here, so this never divides by
            // zero.
            final float validRatio = this.countValid * 1.0f / this.list.size();
            if (isNonPositive(compareFloats(validRatio, this.loadFactor))) {
                int writeIndex = CompactArrayList.constants[1];
                int readIndex = CompactArrayList.constants[1];
                "".length();
                if ((0xAB ^ 0xAF) <= "  ".length()) {
                    return;
                }
                // move all non-null elements to the front, keeping their order
                while (!isAtLeast(readIndex, this.list.size())) {
                    final Object element = this.list.get(readIndex);
                    if (isNotNull(element)) {
                        // Skips writing an element that is already in place, which saves writes
                        // while no null has yet been seen.
                        if (isNotEqual(readIndex, writeIndex)) {
                            this.list.set(writeIndex, element);
                        }
                        ++writeIndex;
                    }
                    ++readIndex;
                    "".length();
                }
                // drop the leftover tail
                for (int removeIndex = this.list.size() - CompactArrayList.constants[2]; !isLess(removeIndex, writeIndex); --removeIndex) {
                    this.list.remove(removeIndex);
                    "".length();
                }
            }
        }
    }
    
    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }
    
    public boolean contains(final Object value) {
        return this.list.contains(value);
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    public void clear() {
        this.list.clear();
        this.countValid = CompactArrayList.constants[1];
    }
    
    public Object get(final int pos) {
        return this.list.get(pos);
    }
    
    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }
    
    /**
     * Any fields set before the assignments at the end are overwritten by the arguments; a
     * negative initialCapacity makes the ArrayList constructor throw.
     */
    public CompactArrayList(final int initialCapacity, final float loadFactor) {
        this.initialCapacity = CompactArrayList.constants[1];
        this.loadFactor = 1.0f;
        this.countValid = CompactArrayList.constants[1];
        this.list = new ArrayList(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.loadFactor = loadFactor;
    }
    
    public CompactArrayList() {
        this(CompactArrayList.constants[0], 0.75f);
    }
    
    private static boolean isAtLeast(final int first, final int second) {
        return first >= second;
    }
    
    private static void initConstants() {
        (CompactArrayList.constants = new int[3])[0] = (0x6D ^ 0x67);
        CompactArrayList.constants[1] = ((0x8E ^ 0xC7) & ~(0x2A ^ 0x63));
        CompactArrayList.constants[2] = " ".length();
    }
    
    public int getCountValid() {
        return this.countValid;
    }
    
    public boolean isEmpty() {
        return this.list.isEmpty();
    }
    
    private static boolean isGreater(final int first, final int second) {
        return first > second;
    }
    
    public int size() {
        return this.list.size();
    }
    
    static {
        // Must run before any instance is built, because the constructors and the count updates
        // read the constants table.
        initConstants();
    }
}
