package com.cynefen.up.bindphone;

import com.c.a.a.x;

/**
 * Supplies the BindPhonePresenter type for the presenter provider binding.
 */
public final class PresenterComponentTypeToken extends x<BindPhonePresenter> {
    PresenterComponentTypeToken() {
    }
}
