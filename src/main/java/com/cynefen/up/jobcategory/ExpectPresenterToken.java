package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Binding token for the presenter; must match PresenterTypeToken's type argument.
 */
public final class ExpectPresenterToken extends x<EditExpectJobCategoryContract.Presenter> {
    ExpectPresenterToken() {}
}
