/*
 * Kodein type reference capturing LogoutPresenter, the type that the presenter provider creates.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterImplTypeToken extends TypeReference<LogoutPresenter>{
    PresenterImplTypeToken() {}
}
