/*
 * Searches majors by keyword through MajorApi, short-circuiting blank keywords.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.Major;
import com.cynefen.up.data.source.remote.MajorApi;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import rx.Observable;

public final class MajorService {
    private final MajorApi majorApi;

    public MajorService(MajorApi majorApi) {
        this.majorApi = majorApi;
    }

    public final Observable<List<Major>> getMajors(String keyword, boolean z) {
        // A blank keyword such as three spaces returns an empty list without a network call; the
        // flag z is passed through unchanged.
        if (StringsKt.isBlank(keyword)) {
            Observable<List<Major>> empty = Observable.just(CollectionsKt.<Major>emptyList());
            return empty;
        }
        return this.majorApi.getMajors(keyword, z);
    }
}
