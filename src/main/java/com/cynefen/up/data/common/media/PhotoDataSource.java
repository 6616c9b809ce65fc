/*
 * Contract for loading the images of one bucket as an Observable list.
 */
package com.cynefen.up.data.common.media;

import com.cynefen.up.data.entity.Image;

import java.util.List;

import rx.Observable;

public interface PhotoDataSource {

    Observable<List<Image>> getPhotos(Bucket bucket);

}
