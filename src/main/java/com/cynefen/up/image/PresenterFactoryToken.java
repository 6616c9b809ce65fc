package com.cynefen.up.image;

import com.c.a.a.x;

/**
 * Supplies the MyPresenter type that accompanies the presenter factory in MyModule.
 */
public final class PresenterFactoryToken extends x<ImagePresenterImpl> {
    PresenterFactoryToken() {
    }
}
