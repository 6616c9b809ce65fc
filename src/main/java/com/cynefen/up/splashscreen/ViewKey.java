/*
 * Type token for resolving the splash view when building the presenter.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewKey extends TypeReference<SplashScreenContract.View2> {
    ViewKey() {}
}
