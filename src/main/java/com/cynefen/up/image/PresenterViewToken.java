package com.cynefen.up.image;

import com.c.a.a.x;

/**
 * Carries ImageUploadView for the view lookup in MyModule's presenter factory.
 */
public final class PresenterViewToken extends x<ImageContract.ImageUploadView> {
    PresenterViewToken() {
    }
}
