package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobCategoryService;

/**
 * Key type for the service binding; must match SelectServiceToken's argument.
 */
public final class SelectServiceKeyToken extends x<JobCategoryService> {
    SelectServiceKeyToken() {}
}
