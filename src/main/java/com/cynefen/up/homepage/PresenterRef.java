/*
 * A Kodein type token keying the module's binding for the presenter interface.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterRef extends TypeReference<HomePageContract.Presenter> {
    PresenterRef() {}
}
