/*
 * Compares two ints and returns -1, 0 or 1; for example, compare(3, 5) is -1 and compare(5, 5) is
 * 0.
 */
package com.cynefen.up.util;

public final class IntComparator {
    public static IntComparator instance = null;

    private IntComparator() {
        instance = this;
    }

    public final int compare(int x, int y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    static {
        new IntComparator();
    }
}
