/*
 * Kodein type reference capturing LogoutContract.View2; the presenter factory resolves its view
 * through it.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeToken extends TypeReference<LogoutContract.View2> {
    ViewTypeToken() {}
}
