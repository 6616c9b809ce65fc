/*
 * Backs MediaStore queries in tests with one in-memory SQLite table of images, whose columns are
 * the ones the picker reads. addImage adds rows through the content resolver. query passes the
 * caller's projection, selection and sort order straight to SQLite, while delete and update change
 * nothing and return 0.
 */
package com.cynefen.up.imagepick;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The device's media store for the tests: one SQLite table of images, queried as MediaStore is. */
public class TestMediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts with an empty
        // table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is ignored: every query reads the images table.
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row id that insert returns is appended to the URI it was called with.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Adds an image of the bucket, as the camera or a screenshot would; gives its path. */
    public static String addImage(android.content.Context context, String path, long bucketId, String bucket, long dateAdded) {
        // The keys are the table's own column names, so the values can be inserted as they are.
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", bucket);
        values.put("date_added", dateAdded);
        // Inserts through the resolver at the external images URI, which reaches this provider
        // once it is registered under the MediaStore authority.
        context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return path;
    }
}
