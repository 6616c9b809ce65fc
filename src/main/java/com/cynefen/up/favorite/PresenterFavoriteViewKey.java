/*
 * Captures the FavoriteView type for lookups made inside a factory.
 */
package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterFavoriteViewKey extends TypeReference<FavoriteContract.FavoriteView> {
    PresenterFavoriteViewKey() {}
}
