package com.cynefen.up.bindphone;

import com.c.a.a.x;

/**
 * Key type for the presenter binding made in createBindPhoneModule.
 */
public final class BindPresenterTypeToken extends x<BindPhoneContract.Presenter> {
    BindPresenterTypeToken() {
    }
}
