package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobCategoryService;

/**
 * Names the service type the selection presenter factory resolves.
 */
public final class SelectPresenterServiceToken extends x<JobCategoryService> {
    SelectPresenterServiceToken() {}
}
