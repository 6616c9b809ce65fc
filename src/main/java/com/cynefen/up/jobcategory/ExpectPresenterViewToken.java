/*
 * Token the presenter provider in ExpectJobCategoryModuleKt uses to fetch the view.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class ExpectPresenterViewToken extends TypeReference<EditExpectJobCategoryContract.View> {
    ExpectPresenterViewToken() {}
}
