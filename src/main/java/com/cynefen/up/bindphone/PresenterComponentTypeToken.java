/*
 * Type token for BindPhonePresenter, giving the type that the provider binding creates.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterComponentTypeToken extends TypeReference<BindPhonePresenter> {
    PresenterComponentTypeToken() {
    }
}
