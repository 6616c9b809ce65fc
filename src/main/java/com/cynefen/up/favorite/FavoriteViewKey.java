package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Key for the favorites view binding; only this package can construct it.
 */
public final class FavoriteViewKey extends x<FavoriteContract.FavoriteView> {
    FavoriteViewKey() {}
}
