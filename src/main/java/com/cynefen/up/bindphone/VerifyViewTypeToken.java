/*
 * Type token for the view contract, giving the type recorded in the view instance binding.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;

public final class VerifyViewTypeToken extends TypeReference<BindPhoneContract.View> {
    VerifyViewTypeToken() {
    }
}
