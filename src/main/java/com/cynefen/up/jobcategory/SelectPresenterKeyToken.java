package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Key type is ExpectJobCategoryPresenter, the concrete class the factory returns.
 */
public final class SelectPresenterKeyToken extends x<ExpectJobCategoryPresenter> {
    SelectPresenterKeyToken() {}
}
