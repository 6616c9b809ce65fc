/*
 * Holds a list row as an int type plus two untyped payloads, exposed only through getters.
 */
package com.cynefen.up.form2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 表单列表项（组头，项目）
 */

public final class ListItem {
    public ListItem(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Mask values 2 and 4 replace primary and secondary with null, so a mask of 6 builds an item
     * that holds only its type; the marker argument is not read.
     */
    public ListItem(int type, Object primary, Object secondary, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : primary, (mask & 4) != 0 ? null : secondary);
    }

    public final int getType() {
        return this.type;
    }

    public final Object getPrimary() {
        return this.primary;
    }

    public final Object getSecondary() {
        return this.secondary;
    }

    private final int type;
    private Object primary;
    private Object secondary;
}
