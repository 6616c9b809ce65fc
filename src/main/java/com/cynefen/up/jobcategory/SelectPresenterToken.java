/*
 * Bind key for the presenter interface in JobCategorySelectModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class SelectPresenterToken extends TypeReference<JobCategorySelectContract.Presenter> {
    SelectPresenterToken() {}
}
