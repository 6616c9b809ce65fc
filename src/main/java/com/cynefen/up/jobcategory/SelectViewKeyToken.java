/*
 * Value type of the view instance binding in JobCategorySelectModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class SelectViewKeyToken extends TypeReference<JobCategorySelectContract.View> {
    SelectViewKeyToken() {}
}
