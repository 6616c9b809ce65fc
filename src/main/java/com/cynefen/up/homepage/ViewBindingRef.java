/*
 * A Kodein type token that the presenter factory uses to look up the bound view.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewBindingRef extends TypeReference<HomePageContract.View2> {
    ViewBindingRef() {}
}
