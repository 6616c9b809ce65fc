package com.cynefen.up.image;

import com.c.a.a.x;

/**
 * Passed when MyModule binds the upload view instance.
 */
public final class ViewToken extends x<ImageContract.ImageUploadView> {
    ViewToken() {
    }
}
