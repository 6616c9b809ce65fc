/*
 * A Kodein type token naming HomePagePresenter as the type that the presenter provider builds.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterImplRef extends TypeReference<HomePagePresenter> {
    PresenterImplRef() {}
}
