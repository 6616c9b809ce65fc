/*
 * Delegates photo queries to PhotoDataSource, returning the images of the given Bucket as an
 * observable list; the bucket is passed through unchanged.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.common.media.Bucket;
import com.cynefen.up.data.common.media.PhotoDataSource;
import com.cynefen.up.data.entity.Image;

import java.util.List;

import rx.Observable;

public final class PhotoService {
    private final PhotoDataSource photoDataSource;

    public PhotoService(PhotoDataSource photoDataSource) {
        this.photoDataSource = photoDataSource;
    }

    public final Observable<List<Image>> getPhotos(Bucket bucket) {
        return this.photoDataSource.getPhotos(bucket);
    }
}
