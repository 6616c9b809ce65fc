package com.cynefen.up.image;

import com.c.a.a.x;

/**
 * Passed when MyModule binds the MyPresenter factory.
 */
public final class PresenterToken extends x<ImageContract.Presenter> {
    PresenterToken() {
    }
}
