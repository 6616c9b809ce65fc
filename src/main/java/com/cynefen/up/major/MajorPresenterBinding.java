/*
 * Kodein type token that keys the presenter binding, which MajorModuleKt fills with a
 * MajorAdapter.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;

public final class MajorPresenterBinding extends TypeReference<MajorContract.MajorPresenter> {
    MajorPresenterBinding() {}
}
