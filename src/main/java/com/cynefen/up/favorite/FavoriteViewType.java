package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Type token for the favorites view; only this package can create an instance.
 */
public final class FavoriteViewType extends x<FavoriteContract.FavoriteView> {
    FavoriteViewType() {}
}
