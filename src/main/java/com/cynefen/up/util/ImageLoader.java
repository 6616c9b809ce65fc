/*
 * Turns the app's Image records, resource ids, URIs and files into Picasso load requests.
 * loadImage chooses by the image's source field: the two remote sources load their url, "resource"
 * loads a resource id and "localStorage" loads a file path. Every other case goes through loadUri
 * with a path that fails, so a request is still returned rather than null. Each method returns an
 * unstarted RequestCreator for the caller to configure and run.
 */
package com.cynefen.up.util;

import android.content.Context;
import android.net.Uri;

import com.cynefen.up.data.entity.Image;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import kotlin.text.StringsKt;

public final class ImageLoader {
    public static ImageLoader instance = null;

    private ImageLoader() {
        instance = this;
    }

    /**
     * Picasso.with returns the shared Picasso instance for the context.
     */
    public final RequestCreator loadResource(int resourceId, Context context) {
        RequestCreator request = Picasso.with(context).load(resourceId);

        return request;
    }

    public final RequestCreator loadUri(Uri uri, Context context) {
        RequestCreator request = Picasso.with(context).load(uri);

        return request;
    }

    // Missing images, unknown sources and blank urls load a path that always fails.
    public final RequestCreator loadImage(Image image, Context context) {
        RequestCreator request;

        if (image == null) {
            request = loadUri(Uri.parse("a_path_must_failed"), context);
        } else {
            String from = image.getFrom();
            if (from == null) {
                request = loadUri(Uri.parse("a_path_must_failed"), context);
            } else {
                // Sources are matched exactly and case-sensitively, so a value such as "Qiniu"
                // falls to the default branch.
                switch (from) {
                    case "cynefen":
                    case "qiniu":
                        // A null or whitespace-only url counts as missing; for example, "  " goes
                        // to the failing path.
                        if (image.getUrl() != null && !StringsKt.isBlank(image.getUrl())) {
                            request = loadUri(Uri.parse(image.getUrl()), context);
                        } else {
                            request = loadUri(Uri.parse("a_path_must_failed"), context);
                        }
                        break;
                    case "resource":
                        request = loadResource(image.getResId(), context);
                        break;
                    case "localStorage":
                        request = loadFile(new File(image.getPath()), context);
                        break;
                    default:
                        request = loadUri(Uri.parse("a_path_must_failed"), context);
                        break;
                }
            }
        }

        return request;
    }

    public final RequestCreator loadFile(File file, Context context) {
        RequestCreator request = Picasso.with(context).load(Uri.fromFile(file));

        return request;
    }

    static {
        new ImageLoader();
    }
}
