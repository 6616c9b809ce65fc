package com.cynefen.up.region;

import com.c.a.a.x;

/**
 * Key class for RegionContract.RegionPresenter. The constructor is package-private, so only this
 * package can create one.
 */
public final class PresenterToken extends x<RegionContract.RegionPresenter> {
    PresenterToken() {
    }
}
