package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobCategoryService;

/**
 * Binding token for the JobCategoryService factory in the selection module.
 */
public final class SelectServiceToken extends x<JobCategoryService> {
    SelectServiceToken() {}
}
