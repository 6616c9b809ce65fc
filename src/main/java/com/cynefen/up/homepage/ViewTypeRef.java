package com.cynefen.up.homepage;

import com.c.a.a.x;

/**
 * Supplies the View2 type for the view instance bound in HomePageModule.
 */
public final class ViewTypeRef extends x<HomePageContract.View2> {
    ViewTypeRef() {}
}
