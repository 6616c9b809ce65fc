package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Key the adapter factory uses to look up the view; only this package constructs it.
 */
public final class PresenterFavoriteViewKey extends x<FavoriteContract.FavoriteView> {
    PresenterFavoriteViewKey() {}
}
