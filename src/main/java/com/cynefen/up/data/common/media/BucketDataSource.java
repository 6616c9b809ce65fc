/*
 * Contract for loading the list of image buckets as an Observable.
 */
package com.cynefen.up.data.common.media;

import java.util.List;

import rx.Observable;

public interface BucketDataSource {

    Observable<List<Bucket>> getBuckets();

}
