package com.cynefen.up.homepage;

import com.c.a.a.x;

/**
 * Has View2 as type argument; the presenter factory uses it to look up the bound view.
 */
public final class ViewBindingRef extends x<HomePageContract.View2> {
    ViewBindingRef() {}
}
