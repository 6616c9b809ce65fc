/*
 * Fake UpdateApi that answers every update check with one fixed response parsed from embedded
 * JSON.
 */
package com.cynefen.up.data.source.remote;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.response.UpdateInfoResponse;

import rx.Observable;

public final class MockUpdateApiImpl implements UpdateApi {
    /**
     * Fixture with a top-level result code and a nested update object, which fastjson maps onto
     * UpdateInfoResponse each time getUpdateInfo runs.
     */
    public static final String result = "\n" +
            "{\n" +
            "  \"resultCode\": 200,\n" +
            "  \"update\": {\n" +
            "    \"version\": \"1.3.3\",\n" +
            "    \"versionCode\": \"33\",\n" +
            "    \"description\": \"描述\",\n" +
            "    \"absoluteUrl\": \"http://asset.example/download/apk/app.apk\",\n" +
            "    \"allowAppUpdate\": true\n" +
            "  }\n" +
            "}\n";
    public static final Companion Companion = new Companion();

    @Override
    public Observable<UpdateInfoResponse> getUpdateInfo() {
        return Observable.just(JSON.parseObject(result, UpdateInfoResponse.class));
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
