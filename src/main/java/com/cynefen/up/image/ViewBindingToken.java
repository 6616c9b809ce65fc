package com.cynefen.up.image;

import com.c.a.a.x;

/**
 * Supplies the type that accompanies the bound view instance in MyModule.
 */
public final class ViewBindingToken extends x<ImageContract.ImageUploadView> {
    ViewBindingToken() {
    }
}
