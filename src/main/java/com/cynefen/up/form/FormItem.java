/*
 * Holds one list item: a fixed type plus an index and an arbitrary value. getData and getValue
 * both return that same value, and the shorter constructors fill index 0 and value null.
 */
package com.cynefen.up.form;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FormItem {

    /**
     * Fixed at construction; index and value have no setters here either.
     */
    private final int type;
    private int index;
    private Object value;

    public FormItem(int type, int index, Object value) {
        this.type = type;
        this.index = index;
        this.value = value;
    }

    // Uses 0 for index and null for value where mask marks them as defaulted.
    public FormItem(int type, int index, Object value, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not read and type is always kept; for example FormItem(t, 5, x, 6, null) equals
        // FormItem(t, 0, null).
        this(type, (mask & 2) != 0 ? 0 : index, (mask & 4) != 0 ? null : value);
    }

    public FormItem(int type) {
        // Same as index 0 and a null value.
        this(type, 0, null);
    }

    public final Object getData() {
        return this.value;
    }

    public final int getType() {
        return this.type;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Object getValue() {
        return this.value;
    }

}
