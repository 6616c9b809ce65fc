package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobCategoryService;

/**
 * Key type for the service binding; must match ExpectServiceToken's argument.
 */
public final class ExpectServiceKeyToken extends x<JobCategoryService> {
    ExpectServiceKeyToken() {}
}
