package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures the FavoriteView contract type as a Kodein binding key.
 */
public final class FavoriteViewKey extends TypeReference<FavoriteContract.FavoriteView> {
    FavoriteViewKey() {}
}
