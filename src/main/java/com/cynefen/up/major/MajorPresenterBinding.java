package com.cynefen.up.major;

import com.c.a.a.x;

/**
 * Binding for the presenter; the module fills it with the adapter factory.
 */
public final class MajorPresenterBinding extends x<MajorContract.MajorPresenter> {
    MajorPresenterBinding() {}
}
