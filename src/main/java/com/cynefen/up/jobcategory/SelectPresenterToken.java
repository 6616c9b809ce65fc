package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Binding token for the selection presenter, under its contract interface.
 */
public final class SelectPresenterToken extends x<JobCategorySelectContract.Presenter> {
    SelectPresenterToken() {}
}
