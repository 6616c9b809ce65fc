/*
 * Kodein type token the presenter provider uses to look up its view.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterViewToken extends TypeReference<ImageContract.ImageUploadView> {
    PresenterViewToken() {
    }
}
