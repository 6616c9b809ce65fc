package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Names the view type the selection presenter factory resolves.
 */
public final class SelectPresenterViewToken extends x<JobCategorySelectContract.View> {
    SelectPresenterViewToken() {}
}
