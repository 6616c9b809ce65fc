package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Fixes the Presenter interface as generic argument, keeping it readable at runtime.
 */
public final class PresenterTypeToken extends x<EditExpectJobCategoryContract.Presenter> {
    PresenterTypeToken() {}
}
