/*
 * Kodein key token under which MyModule binds the ImageContract.Presenter provider.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterToken extends TypeReference<ImageContract.Presenter> {
    PresenterToken() {
    }
}
