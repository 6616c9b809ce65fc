package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Binding token for the view instance in the expect-category module.
 */
public final class ExpectViewToken extends x<EditExpectJobCategoryContract.View> {
    ExpectViewToken() {}
}
