package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.Region;
import com.cynefen.up.data.source.remote.RegionApi;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import rx.Observable;

/**
 * Region Service, get regions matching given keyword. Return emptyList when keyword is blank
 */
public final class RegionService {

    private final RegionApi regionApi;

    /** Construct RegionService with given regionApi */
    public RegionService(RegionApi regionApi) {
        this.regionApi = regionApi;
    }

    /**
     * Get Regions Observable
     * @param keyword Filter
     * @return emptyList Observable when keyword is blank. Or get regions matching given keyword
     */
    public final Observable<List<Region>> getRegions(String keyword, boolean onlyChinaRegion) {
        // A blank keyword, empty or whitespace only, skips the api call and emits a single empty
        // list.
        if (StringsKt.isBlank(keyword)) {
            return Observable.just(CollectionsKt.<Region>emptyList());
        } else {
            // onlyChinaRegion is passed through to the api unchanged.
            return regionApi.getRegions(keyword, onlyChinaRegion);
        }
    }
}
