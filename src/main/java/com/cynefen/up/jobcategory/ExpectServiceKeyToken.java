/*
 * Type token for the value the service provider binding in ExpectJobCategoryModuleKt creates.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobCategoryService;

public final class ExpectServiceKeyToken extends TypeReference<JobCategoryService> {
    ExpectServiceKeyToken() {}
}
