/*
 * Kodein type reference capturing LogoutContract.View2, the key under which LogoutActivity binds
 * itself as view.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeToken2 extends TypeReference<LogoutContract.View2> {
    ViewTypeToken2() {}
}
