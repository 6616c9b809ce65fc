/*
 * A Kodein type token whose getType gives the view type recorded in the instance binding.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeRef extends TypeReference<HomePageContract.View2> {
    ViewTypeRef() {}
}
