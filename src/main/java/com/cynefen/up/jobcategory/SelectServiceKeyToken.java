/*
 * Type token for the value the service provider binding in JobCategorySelectModuleKt creates.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobCategoryService;

public final class SelectServiceKeyToken extends TypeReference<JobCategoryService> {
    SelectServiceKeyToken() {}
}
