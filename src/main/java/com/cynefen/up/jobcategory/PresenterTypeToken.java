/*
 * Lookup token the activity uses to request EditExpectJobCategoryContract.Presenter from its
 * injector.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<EditExpectJobCategoryContract.Presenter> {
    PresenterTypeToken() {}
}
