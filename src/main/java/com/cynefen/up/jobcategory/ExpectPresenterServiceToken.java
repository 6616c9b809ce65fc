package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobCategoryService;

/**
 * Names the service type the presenter factory resolves from the container.
 */
public final class ExpectPresenterServiceToken extends x<JobCategoryService> {
    ExpectPresenterServiceToken() {}
}
