/*
 * Kodein type reference capturing LogoutContract.Presenter, the key that the presenter provider is
 * bound under.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken2 extends TypeReference<LogoutContract.Presenter> {
    PresenterTypeToken2() {}
}
