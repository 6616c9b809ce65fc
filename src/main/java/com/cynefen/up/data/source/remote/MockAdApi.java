/*
 * Supplies a fixed splash-screen ad: getSplashScreenAd parses the constant JSON into a
 * SplashScreenAdResponse on each call and emits it once. Companion is an empty holder with a
 * private constructor and no members.
 */
package com.cynefen.up.data.source.remote;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.response.SplashScreenAdResponse;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public final class MockAdApi implements AdApi {

    public static final String result = "\n" +
            "            {\n" +
            "              \"result\": {\n" +
            "                \"expireDate\": 999999999999999,\n" +
            "                \"id\": \"123\",\n" +
            "                \"image\": {\n" +
            "                  \"from\": \"cynefen\",\n" +
            "                  \"url\": \"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png\"\n" +
            "                },\n" +
            "                \"url\": \"https://www.baidu.com/\"\n" +
            "              },\n" +
            "              \"resultCode\": 200\n" +
            "            }\n" +
            "        ";

    public static final Companion Companion = new Companion();

    @NotNull
    @Override
    public Observable<SplashScreenAdResponse> getSplashScreenAd() {
        // A new response object is parsed per call, so changing one caller's object leaves
        // another's alone; parse errors throw from this method before just runs.
        return Observable.just(JSON.parseObject(result, SplashScreenAdResponse.class));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
