/*
 * Captures JobsAdapter as the declared type of the presenter provider binding.
 */
package com.cynefen.up.applied;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<JobsAdapter> {
    PresenterTypeToken() {
    }
}
