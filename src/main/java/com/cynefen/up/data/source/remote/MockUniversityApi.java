/*
 * Fake UniversityApi that returns two fixed universities parsed from embedded JSON, whatever
 * keyword is given. The list is parsed anew on each getUniversities call and emitted once through
 * Observable.just.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.University;

import java.util.List;

import rx.Observable;

public final class MockUniversityApi implements UniversityApi {
    public static final String result = "\n" +
            "  [\n" +
            "  {\n" +
            "    \"id\": \"5319c41ee4b0bc06f9cf3c70\",\n" +
            "    \"name_for_search\": \"中国 > 上海 > 第二军医大学\",\n" +
            "    \"name_for_form\": \"上海二医大\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"5319c41ee4b0bc06f9cf3ae0\",\n" +
            "    \"name_for_search\": \"中国 > 上海 > 东华大学\",\n" +
            "    \"name_for_form\": \"东华\"\n" +
            "  }\n" +
            "]\n" +
            "        ";
    public static final Companion Companion = new Companion();

    public MockUniversityApi(Context context) {
        // do nothing
    }

    @Override
    public Observable<List<University>> getUniversities(String keyword) {
        // The keyword is not used; the fixture is parsed eagerly here, so a parse failure throws
        // from this call instead of being emitted as an error.
        return Observable.just(JSON.parseArray(result, University.class));
    }

    public static final class Companion {
        private Companion() {}
    }
}
