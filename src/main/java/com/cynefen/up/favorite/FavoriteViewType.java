package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures the FavoriteView type for Kodein instance binding.
 */
public final class FavoriteViewType extends TypeReference<FavoriteContract.FavoriteView> {
    FavoriteViewType() {}
}
