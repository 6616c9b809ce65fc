/*
 * Kodein key under which RegionModule binds the RegionPresenter, built as a RegionAdapter.
 */
package com.cynefen.up.region;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterToken extends TypeReference<RegionContract.RegionPresenter> {
    PresenterToken() {
    }
}
