/*
 * Kodein type reference capturing LogoutContract.Presenter; LogoutActivity's presenter property is
 * injected through it.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<LogoutContract.Presenter> {
    PresenterTypeToken() {}
}
