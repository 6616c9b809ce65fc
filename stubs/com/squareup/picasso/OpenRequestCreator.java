// Helper for the Picasso short name com.g.a.x: RequestCreator (served, picasso 2.5.2) has only
// package-private constructors, so this class, in Picasso's package, opens the one Picasso.load uses.
package com.squareup.picasso;

import android.net.Uri;

public class OpenRequestCreator extends RequestCreator {

    public OpenRequestCreator(Picasso picasso, Uri uri, int resourceId) {
        super(picasso, uri, resourceId);
    }
}
