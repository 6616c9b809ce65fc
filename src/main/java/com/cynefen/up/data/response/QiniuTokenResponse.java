/*
 * Holds a module name and a token string, both defaulting to empty. Their setters throw on null,
 * so values assigned through them are never null.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

public final class QiniuTokenResponse extends BaseResponse {
    private String module = "";
    private String token = "";

    /**
     * Has an empty body, and neither getters nor setters call it.
     */
    public static void module$annotations() {
    }

    public final String getModule() {
        return module;
    }

    public final String getToken() {
        return token;
    }

    public final void setModule(String module) {
        Intrinsics.checkParameterIsNotNull(module, "<set-?>");
        this.module = module;
    }

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }
}
