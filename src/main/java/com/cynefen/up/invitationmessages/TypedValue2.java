package com.cynefen.up.invitationmessages;

public final class TypedValue2 {
    private final int code;
    private Object payload;

    public TypedValue2(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    /**
     * When the mask has bit 2 set, the payload argument is dropped and stored as null. The last
     * argument is ignored.
     */
    public TypedValue2(int code, Object payload, int i, c.d.b.g_2 conDef) {
        this(code, (i & 2) != 0 ? (Object) null : payload);
    }

    public final int getCode() {
        return this.code;
    }

    public final Object getPayload() {
        return this.payload;
    }
}
