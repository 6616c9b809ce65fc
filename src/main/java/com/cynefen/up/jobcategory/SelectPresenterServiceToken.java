/*
 * Type token the presenter provider in JobCategorySelectModuleKt uses to fetch its
 * JobCategoryService.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobCategoryService;

public final class SelectPresenterServiceToken extends TypeReference<JobCategoryService> {
    SelectPresenterServiceToken() {}
}
