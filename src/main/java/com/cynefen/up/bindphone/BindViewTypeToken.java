package com.cynefen.up.bindphone;

import com.c.a.a.x;

/**
 * Key type for binding the BindPhoneContract.View instance in createBindPhoneModule.
 */
public final class BindViewTypeToken extends x<BindPhoneContract.View> {
    BindViewTypeToken() {
    }
}
