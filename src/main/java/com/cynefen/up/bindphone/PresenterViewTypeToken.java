/*
 * Type token for the view contract, used by the presenter provider to fetch the bound view.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterViewTypeToken extends TypeReference<BindPhoneContract.View> {
    PresenterViewTypeToken() {
    }
}
