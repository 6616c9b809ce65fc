/*
 * Loads the image id and file path for one bucket, or for all images, from the device's external
 * image store, newest-added first. Each row becomes an Image marked as coming from local storage.
 * The cursor is read and closed at call time, and the finished list is wrapped with
 * Observable.just.
 */
package com.cynefen.up.data.common.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cynefen.up.data.entity.Image;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class PhotoRepository implements PhotoDataSource {

    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA
    };
    private static final int INDEX_IMAGE_ID = 0;
    private static final int INDEX_IMAGE_DATA = 1;

    private final Context context;

    public PhotoRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<Image>> getPhotos(Bucket bucket) {
        // Stays an empty list when the cursor is null or has no rows.
        List<Image> images = new ArrayList<>(0);

        String selection = null;
        // The "all images" bucket (id -1) selects every image.
        if (null != bucket && bucket.getId() != -1L) {
            // The bucket id is concatenated into the selection text as a quoted value; a null
            // bucket also leaves selection null, so every image is returned.
            selection = MediaStore.Images.ImageColumns.BUCKET_ID + " = \"" + bucket.getId() + "\"";
        }

        // Sorting by DATE_ADDED descending puts the most recently added images first.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                selection,
                null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        );

        if (null != cursor) {
            boolean closed = false;
            try {
                if (cursor.moveToFirst()) {
                    // Presized to the row count, since every row becomes exactly one Image.
                    images = new ArrayList<>(cursor.getCount());
                    do {
                        long id = cursor.getLong(INDEX_IMAGE_ID);
                        String path = cursor.getString(INDEX_IMAGE_DATA);
                        Image image = new Image();
                        // The numeric row id is stored as its decimal string.
                        image.setLocalStorageId(String.valueOf(id));
                        image.setPath(path);
                        image.setFrom("localStorage");
                        images.add(image);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // close quietly so the original failure is the one rethrown
                closed = true;
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
                throw e;
            } finally {
                if (!closed) {
                    cursor.close();
                }
            }
        }
        return Observable.just(images);
    }
}
