package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Names the view type the presenter factory resolves from the container.
 */
public final class ExpectPresenterViewToken extends x<EditExpectJobCategoryContract.View> {
    ExpectPresenterViewToken() {}
}
