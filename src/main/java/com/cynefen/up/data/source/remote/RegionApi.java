/*
 * Contract for looking up regions by keyword, emitted as one list through an Observable.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.Region;

import java.util.List;

import rx.Observable;

public interface RegionApi {
    Observable<List<Region>> getRegions(
            String keyword,
            boolean shouldLoadRemote);
}
