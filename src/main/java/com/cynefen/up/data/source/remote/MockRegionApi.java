/*
 * Fake RegionApi that ignores its inputs and serves a fixed region list held as JSON text. Each
 * getRegions call parses the fixture with fastjson into Region objects and wraps the list in an
 * Observable that emits it once. Callers therefore get the same three entries whatever keyword or
 * flag they pass.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.Region;

import java.util.List;

import rx.Observable;

public final class MockRegionApi implements RegionApi {
    /**
     * Fixture parsed on every request; fastjson maps each object's keys onto Region properties.
     */
    public static final String result = "\n" +
            "[\n" +
            "  {\n" +
            "    \"id\": \"CHN-11\",\n" +
            "    \"parents\": \"中国 > 北京市\",\n" +
            "    \"name\": \"北京\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"CHN-11-01-01\",\n" +
            "    \"parents\": \"中国 > 北京市 > 东城区\",\n" +
            "    \"name\": \"北京东城\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"CHN-11-01-02\",\n" +
            "    \"parents\": \"中国 > 北京市 > 东城区\",\n" +
            "    \"name\": \"北京东城\"\n" +
            "  }\n" +
            "]\n" +
            "        ";
    public static final Companion Companion = new Companion();

    public MockRegionApi(Context context) {
        // do nothing
    }

    @Override
    public Observable<List<Region>> getRegions(String keyword, boolean shouldLoadRemote) {
        // Parsing happens at call time, before anyone subscribes, so malformed fixture text throws
        // from this method instead of arriving as an onError.
        return Observable.just(JSON.parseArray(result, Region.class));
    }

    public static final class Companion {
        private Companion() {}
    }
}
