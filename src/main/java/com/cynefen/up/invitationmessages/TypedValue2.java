/*
 * Pairs a fixed int code with a payload of any type, which may be null.
 */
package com.cynefen.up.invitationmessages;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypedValue2<T> {
    private final int code;
    private T payload;

    public TypedValue2(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }

    /**
     * This is the Kotlin default-argument bridge. When bit 2 is set in i, the payload argument is
     * dropped and null is stored, so i = 2 yields a null payload.
     */
    public TypedValue2(int code, T payload, int i, DefaultConstructorMarker conDef) {
        this(code, (i & 2) != 0 ? null : payload);
    }

    public final int getCode() {
        return this.code;
    }

    public final T getPayload() {
        return this.payload;
    }
}
