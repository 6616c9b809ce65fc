/*
 * Type token for the presenter contract, keying the module's presenter provider binding.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;

public final class BindPresenterTypeToken extends TypeReference<BindPhoneContract.Presenter> {
    BindPresenterTypeToken() {
    }
}
