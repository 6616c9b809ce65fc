package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Key type is the concrete EditExpectJobCategoryPresenter the factory actually returns.
 */
public final class ExpectPresenterKeyToken extends x<EditExpectJobCategoryPresenter> {
    ExpectPresenterKeyToken() {}
}
