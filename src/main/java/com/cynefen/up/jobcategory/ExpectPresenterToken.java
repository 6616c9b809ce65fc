/*
 * Bind key for the presenter interface in ExpectJobCategoryModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class ExpectPresenterToken extends TypeReference<EditExpectJobCategoryContract.Presenter> {
    ExpectPresenterToken() {}
}
