package com.cynefen.up.bindphone;

import com.c.a.a.x;

/**
 * Looks up the bound view when building a BindPhonePresenter.
 */
public final class PresenterViewTypeToken extends x<BindPhoneContract.View> {
    PresenterViewTypeToken() {
    }
}
