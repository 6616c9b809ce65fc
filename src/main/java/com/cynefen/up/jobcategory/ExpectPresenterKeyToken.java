/*
 * Type of the object the presenter provider in ExpectJobCategoryModuleKt creates.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class ExpectPresenterKeyToken extends TypeReference<EditExpectJobCategoryPresenter> {
    ExpectPresenterKeyToken() {}
}
