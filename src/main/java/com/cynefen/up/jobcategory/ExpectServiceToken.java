/*
 * Bind key for the JobCategoryService provider binding in ExpectJobCategoryModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobCategoryService;

public final class ExpectServiceToken extends TypeReference<JobCategoryService> {
    ExpectServiceToken() {}
}
