/*
 * Answers major lookups from a fixed JSON array. The query value and the simplified flag are
 * ignored, so every call emits the same three Major objects and then completes. fastjson parses
 * the array anew on each call, and the class keeps no state; the context passed to the constructor
 * is not used.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.Major;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public final class MockMajorApi implements MajorApi {

    /**
     * Fixture array in which each element carries an id, a parents path string and a name, and
     * parseArray maps them onto Major.
     */
    public static final String result = "\n[\n"
                                        + "  {\n"
                                        + "    \"id\": \"CHN-11\",\n"
                                        + "    \"parents\": \"中国 > 北京市\",\n"
                                        + "    \"name\": \"北京\"\n"
                                        + "  },\n"
                                        + "  {\n"
                                        + "    \"id\": \"CHN-11-01-01\",\n"
                                        + "    \"parents\": \"中国 > 北京市 > 东城区\",\n"
                                        + "    \"name\": \"北京东城\"\n"
                                        + "  },\n"
                                        + "  {\n"
                                        + "    \"id\": \"CHN-11-01-02\",\n"
                                        + "    \"parents\": \"中国 > 北京市 > 东城区\",\n"
                                        + "    \"name\": \"北京东城\"\n"
                                        + "  }\n"
                                        + "]\n        ";

    public static final Companion Companion = new Companion();

    public MockMajorApi(@NotNull Context context) {

    }

    @NotNull
    @Override
    public Observable<List<Major>> getMajors(@NotNull String value, boolean simplified) {
        // parseArray builds a new list on each call, so a caller that changes the list does not
        // affect later results.
        Observable<List<Major>> observable = Observable.just(JSON.parseArray(result, Major.class));
        return observable;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
