/*
 * Bind key for the view instance binding in JobCategorySelectModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class SelectViewToken extends TypeReference<JobCategorySelectContract.View> {
    SelectViewToken() {}
}
