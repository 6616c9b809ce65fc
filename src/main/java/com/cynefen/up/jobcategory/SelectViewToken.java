package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Binding token for the view instance in the selection module.
 */
public final class SelectViewToken extends x<JobCategorySelectContract.View> {
    SelectViewToken() {}
}
