/*
 * Type token for PushNavigator, used when the push handler provider resolves the navigator.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.TypeReference;

public final class PushViewToken extends TypeReference<PushContract.PushNavigator> {
    PushViewToken() {

    }
}
