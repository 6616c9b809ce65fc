/*
 * Type token whose type is given to the view's instance binding.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeKey extends TypeReference<SplashScreenContract.View2> {
    ViewTypeKey() {}
}
