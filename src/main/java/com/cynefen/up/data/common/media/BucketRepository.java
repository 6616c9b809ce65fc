/*
 * Queries the device's external image store for each image's bucket name and id, and builds a list
 * of Bucket entries. An "all images" entry with id -1 comes first and carries the total row count.
 * One entry per distinct bucket id follows, holding that bucket's image count. The cursor is read
 * fully and closed inside getBuckets, so the query runs on the calling thread; Observable.just
 * only wraps the finished list.
 */
package com.cynefen.up.data.common.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cynefen.up.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public final class BucketRepository implements BucketDataSource {

    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_ID
    };
    /**
     * Column positions follow the order of PROJECTION, name first and id second, so changing one
     * requires changing the other.
     */
    private static final int INDEX_BUCKET_ID = 1;
    private static final int INDEX_BUCKET_NAME = 0;


    private final Context context;

    public BucketRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<Bucket>> getBuckets() {
        List<Bucket> data = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, null
        );
        if (cursor != null) {
            boolean closed = false;
            try {
                if (cursor.moveToFirst()) {
                    final String allImages = context.getString(R.string.text_all_images);
                    // Counts every returned row, that is every image; PhotoRepository treats id -1
                    // as no bucket filter.
                    data.add(new Bucket(-1L, allImages ,cursor.getCount()));
                    Map<Long, Integer> bucketIdCntMap = new HashMap<>();
                    // Display name per bucket id; the per-bucket entries are ordered by display name below.
                    Map<Long, String> bucketIdMap = new HashMap<>();
                    do {
                        long id = cursor.getLong(INDEX_BUCKET_ID);
                        // Later rows overwrite the name for the same id, so the last row read
                        // supplies the name.
                        bucketIdMap.put(id, cursor.getString(INDEX_BUCKET_NAME));
                        // Counts rows per bucket id; for example, ids 7, 7, 9 yield {7=2, 9=1}.
                        if (!bucketIdCntMap.containsKey(id)) {
                            bucketIdCntMap.put(id, 1);
                        } else {
                            bucketIdCntMap.put(id, bucketIdCntMap.get(id) + 1);
                        }
                    } while (cursor.moveToNext());
                    List<Map.Entry<Long, String>> entries = new ArrayList<>(bucketIdMap.entrySet());
                    Collections.sort(entries, new Comparator<Map.Entry<Long, String>>() {
                        @Override
                        public int compare(Map.Entry<Long, String> a, Map.Entry<Long, String> b) {
                            String x = a.getValue();
                            String y = b.getValue();
                            // Null names sort before any non-null name and two nulls compare
                            // equal, so compareTo is never called on null.
                            if (x == null || y == null) {
                                return x == null ? (y == null ? 0 : -1) : 1;
                            }
                            // Plain String ordering is case-sensitive, so "Zoo" sorts before
                            // "apple".
                            return x.compareTo(y);
                        }
                    });
                    for (Map.Entry<Long, String> each : entries) {
                        String bucketName = each.getValue();
                        long id = each.getKey();
                        // Every key of bucketIdMap was also put in bucketIdCntMap in the same loop
                        // pass, so unboxing here never meets null.
                        int count = bucketIdCntMap.get(id);
                        data.add(new Bucket(id, bucketName, count));
                    }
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
        // A null cursor or an empty result yields an empty list, without the all-images entry.
        return Observable.just(data);
    }

    public final Context getContext() {
        return context;
    }
}
