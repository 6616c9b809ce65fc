/*
 * Type token for the presenter contract, through which the activity requests its injected
 * presenter.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<BindPhoneContract.Presenter> {
    PresenterTypeToken() {
    }
}
