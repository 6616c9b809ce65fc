/*
 * Serves fixed account data without any network call. One JSON string is parsed with fastjson into
 * whichever response type a method returns, so the avatar, phone and result code always agree. The
 * context passed to the constructor is ignored.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.response.AvatarResponse;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.PhoneResponse;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public final class MockAccountInfoApi implements AccountInfoApi {

    public MockAccountInfoApi(@NotNull Context context) {

    }

    public static final String result = "\n" +
            "                            {\n" +
            "                              \"avatar\": {\n" +
            "                                \"from\": \"qiniu\",\n" +
            "                                \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                              },\n" +
            "                              \"phone\" : \"13300000000\",\n" +
            "                              \"resultCode\": 200\n" +
            "                            }\n" +
            "                            ";

    public static final Companion Companion = new Companion();

    @Override
    public Observable<AvatarResponse> getAvatar() {
        // Parsing happens when getAvatar is called, before Observable.just, so a parse failure
        // throws from the call rather than reaching a subscriber's error handler.
        return Observable.just(JSON.parseObject(result, AvatarResponse.class));
    }

    @Override
    public Observable<PhoneResponse> getPhone() {
        return Observable.just(JSON.parseObject(result, PhoneResponse.class));
    }

    @Override
    public Observable<BaseResponse> modifyAvatar(@NotNull String key) {
        // The key is ignored; the same canned JSON comes back as an AvatarResponse, typed as
        // BaseResponse.
        return Observable.just(JSON.parseObject(result, AvatarResponse.class));
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
