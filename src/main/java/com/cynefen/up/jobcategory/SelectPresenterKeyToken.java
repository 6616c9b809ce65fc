/*
 * Type of the object the presenter provider in JobCategorySelectModuleKt creates.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class SelectPresenterKeyToken extends TypeReference<ExpectJobCategoryPresenter> {
    SelectPresenterKeyToken() {}
}
