/*
 * Captures the presenter contract type used as the key for the presenter binding.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;

public final class RetrievePasswordPresenterToken extends TypeReference<RetrievePasswordContract.RetrievePasswordPresenter> {
    RetrievePasswordPresenterToken() {}
}
