/*
 * Captures the concrete RetrievePasswordPresenter type that the presenter provider declares it
 * creates.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;

public final class RetrievePasswordPresenterImplToken extends TypeReference<RetrievePasswordPresenter> {
    RetrievePasswordPresenterImplToken() {}
}
