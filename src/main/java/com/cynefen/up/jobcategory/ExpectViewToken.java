/*
 * Bind key for the view instance binding in ExpectJobCategoryModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class ExpectViewToken extends TypeReference<EditExpectJobCategoryContract.View> {
    ExpectViewToken() {}
}
