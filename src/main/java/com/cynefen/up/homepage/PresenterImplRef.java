package com.cynefen.up.homepage;

import com.c.a.a.x;

/**
 * Supplies the concrete HomePagePresenter type for the presenter factory binding.
 */
public final class PresenterImplRef extends x<HomePagePresenter> {
    PresenterImplRef() {}
}
