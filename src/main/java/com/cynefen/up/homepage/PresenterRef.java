package com.cynefen.up.homepage;

import com.c.a.a.x;

/**
 * Key under which HomePageModule binds the presenter factory.
 */
public final class PresenterRef extends x<HomePageContract.Presenter> {
    PresenterRef() {}
}
