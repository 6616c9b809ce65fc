package com.cynefen.up.homepage;

import com.c.a.a.x;

/**
 * Key under which HomePageModule binds the view instance.
 */
public final class ViewRef extends x<HomePageContract.View2> {
    ViewRef() {}
}
