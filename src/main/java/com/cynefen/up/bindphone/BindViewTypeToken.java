/*
 * Type token for the view contract, keying the module's binding of the view.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;

public final class BindViewTypeToken extends TypeReference<BindPhoneContract.View> {
    BindViewTypeToken() {
    }
}
