package ixdaren.initclt.util.misc;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A list with a maximum size that drops its oldest element when a new one is added while full.
 *
 * @param <T> element type
 */
public final class EvictingList<T> extends LinkedList<T> {
    private final int maxSize;

    public EvictingList(int maxSize) {
        this.maxSize = maxSize;
    }

    public EvictingList(Collection<? extends T> elements, int maxSize) {
        this.maxSize = maxSize;
        addAll(elements);
    }

    public boolean isFull() {
        return isAtLeast(size(), getMaxSize());
    }

    public int getMaxSize() {
        return maxSize;
    }

    private static boolean isAtLeast(int x, int y) {
        return x >= y;
    }

    @Override
    public boolean add(T element) {
        if (isAtLeast(size(), getMaxSize())) {
            removeFirst();
        }
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        elements.forEach(this::add);
        return !elements.isEmpty();
    }
}
