/*
 * Kodein type token MyFragment uses to request its ImageContract.Presenter.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;

public final class MyPresenterToken extends TypeReference<ImageContract.Presenter> {
    MyPresenterToken() {
    }
}
