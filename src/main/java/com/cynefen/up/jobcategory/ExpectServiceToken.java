package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobCategoryService;

/**
 * Binding token for the JobCategoryService factory in the expect-category module.
 */
public final class ExpectServiceToken extends x<JobCategoryService> {
    ExpectServiceToken() {}
}
