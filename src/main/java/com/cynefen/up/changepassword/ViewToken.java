/*
 * Kodein type key under which the module binds the view.
 */
package com.cynefen.up.changepassword;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewToken extends TypeReference<ChangePasswordContract.ChangePasswordView> {
    ViewToken() {
    }
}
