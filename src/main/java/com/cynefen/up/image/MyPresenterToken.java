package com.cynefen.up.image;

import com.c.a.a.x;

/**
 * Fixes the type argument to ImageContract.Presenter for MyFragment's presenter lookup.
 */
public final class MyPresenterToken extends x<ImageContract.Presenter> {
    MyPresenterToken() {
    }
}
