/*
 * Bind key for the JobCategoryService provider binding in JobCategorySelectModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobCategoryService;

public final class SelectServiceToken extends TypeReference<JobCategoryService> {
    SelectServiceToken() {}
}
