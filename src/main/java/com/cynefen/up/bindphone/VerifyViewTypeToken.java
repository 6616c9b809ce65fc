package com.cynefen.up.bindphone;

import com.c.a.a.x;

/**
 * Supplies the type that describes the bound BindPhoneContract.View instance.
 */
public final class VerifyViewTypeToken extends x<BindPhoneContract.View> {
    VerifyViewTypeToken() {
    }
}
