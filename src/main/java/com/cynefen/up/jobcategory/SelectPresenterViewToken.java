/*
 * Token the presenter provider in JobCategorySelectModuleKt uses to fetch the view.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class SelectPresenterViewToken extends TypeReference<JobCategorySelectContract.View> {
    SelectPresenterViewToken() {}
}
