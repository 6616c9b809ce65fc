/*
 * Kodein type token naming the instance binding for the upload view.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewBindingToken extends TypeReference<ImageContract.ImageUploadView> {
    ViewBindingToken() {
    }
}
