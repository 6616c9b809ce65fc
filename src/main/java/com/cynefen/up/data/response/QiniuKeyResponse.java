/*
 * Carries a key string over the base status fields. The key starts empty and setKey throws on
 * null, so getKey returns a string.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.annotation.JSONField;

public final class QiniuKeyResponse extends BaseResponse {
    /**
     * fastjson fills this field from the JSON key unique_id.
     */
    @JSONField(name = "unique_id")
    private String key = "";

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        Intrinsics.checkParameterIsNotNull(key, "<set-?>");
        this.key = key;
    }
}
