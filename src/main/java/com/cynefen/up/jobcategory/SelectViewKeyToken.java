package com.cynefen.up.jobcategory;

import com.c.a.a.x;

/**
 * Key type for the view binding; must match SelectViewToken's argument.
 */
public final class SelectViewKeyToken extends x<JobCategorySelectContract.View> {
    SelectViewKeyToken() {}
}
