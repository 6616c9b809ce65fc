package com.cynefen.up.bindphone;

import com.c.a.a.x;

/**
 * Lookup key for the BindPhoneContract.Presenter binding used by BindPhoneActivity.
 */
public final class PresenterTypeToken extends x<BindPhoneContract.Presenter> {
    PresenterTypeToken() {
    }
}
