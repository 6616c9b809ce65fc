package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Type token for the adapter; only classes in this package can create one.
 */
public final class FavoriteJobsAdapterType extends x<FavoriteJobsAdapter> {
    FavoriteJobsAdapterType() {}
}
