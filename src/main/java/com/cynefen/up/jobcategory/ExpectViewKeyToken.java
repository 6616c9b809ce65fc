package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Key type for the view binding; must match ExpectViewToken's argument.
 */
public final class ExpectViewKeyToken extends x<EditExpectJobCategoryContract.View> {
    ExpectViewKeyToken() {}
}
