/*
 * A Kodein type token that the activity's injector uses to request its presenter.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterToken extends TypeReference<HomePageContract.Presenter> {
    PresenterToken() {}
}
