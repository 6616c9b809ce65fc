package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures the FavoritePresenter contract type as a Kodein binding key.
 */
public final class FavoritePresenterKey extends TypeReference<FavoriteContract.FavoritePresenter> {
    FavoritePresenterKey() {}
}
