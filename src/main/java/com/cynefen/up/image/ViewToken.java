/*
 * Kodein key token under which MyModule binds the upload view.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewToken extends TypeReference<ImageContract.ImageUploadView> {
    ViewToken() {
    }
}
