// Stand-in for Picasso's RequestCreator under its short name com.g.a.x: extends the served
// com.squareup.picasso.RequestCreator (picasso 2.5.2) and adds the short member names the files call.
// Made as Picasso.load makes its requests: new x(picasso, uri, 0) or new x(picasso, null, resourceId).
package com.g.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.OpenRequestCreator;
import com.squareup.picasso.Picasso;

public class x extends OpenRequestCreator {

    public x(Picasso picasso, Uri uri, int resourceId) {
        super(picasso, uri, resourceId);
    }

    /** placeholder */
    public x a(int placeholderResId) {
        placeholder(placeholderResId);
        return this;
    }

    /** error */
    public x b(int errorResId) {
        error(errorResId);
        return this;
    }

    /** into */
    public void a(ImageView target) {
        into(target);
    }

    /** resize */
    public x b(int targetWidth, int targetHeight) {
        resize(targetWidth, targetHeight);
        return this;
    }

    /** centerCrop */
    public x b() {
        centerCrop();
        return this;
    }
}
