/*
 * Thin wrapper that exposes media buckets from the injected BucketDataSource as an observable
 * list, with no filtering or caching.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.common.media.Bucket;
import com.cynefen.up.data.common.media.BucketDataSource;

import java.util.List;

import rx.Observable;

public final class BucketsService {
    private final BucketDataSource bucketDataSource;

    public BucketsService(BucketDataSource bucketDataSource) {
        this.bucketDataSource = bucketDataSource;
    }

    public final Observable<List<Bucket>> getBuckets() {
        return this.bucketDataSource.getBuckets();
    }
}
