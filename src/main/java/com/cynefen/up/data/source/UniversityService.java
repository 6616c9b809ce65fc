package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.University;
import com.cynefen.up.data.source.remote.UniversityApi;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import rx.Observable;

/**
 * University Service, get universities matching given keyword. Return emptyList when keyword is blank
 */
public final class UniversityService {

    private final UniversityApi universityApi;

    /** Construct UniversityService with given universityApi */
    public UniversityService(UniversityApi universityApi) {
        this.universityApi = universityApi;
    }

    /** Get universities matching given keyword */
    public final Observable<List<University>> getUniversities(String keyword) {
        // A blank keyword, empty or whitespace only, skips the api call and emits a single empty
        // list. Any other keyword goes to the api unchanged.
        if (StringsKt.isBlank(keyword)) {
            return Observable.just(CollectionsKt.<University>emptyList());
        } else {
            return universityApi.getUniversities(keyword);
        }
    }
}
