/*
 * Captures the FavoriteJobsAdapter type so Kodein can bind it by type.
 */
package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

public final class FavoriteJobsAdapterType extends TypeReference<FavoriteJobsAdapter> {
    FavoriteJobsAdapterType() {}
}
