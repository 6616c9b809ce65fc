/*
 * Type token naming the splash view interface as a bound type.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewBindKey extends TypeReference<SplashScreenContract.View2> {
    ViewBindKey() {}
}
