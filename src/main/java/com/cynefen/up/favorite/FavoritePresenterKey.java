package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Key for the presenter binding; only classes in this package can create instances.
 */
public final class FavoritePresenterKey extends x<FavoriteContract.FavoritePresenter> {
    FavoritePresenterKey() {}
}
