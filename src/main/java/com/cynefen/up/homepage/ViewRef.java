/*
 * A Kodein type token keying the module's binding for the home page view.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewRef extends TypeReference<HomePageContract.View2> {
    ViewRef() {}
}
