/*
 * Type token for PushNavigator that sets the type of the navigator instance binding.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.TypeReference;

public final class PushViewLookupToken2 extends TypeReference<PushContract.PushNavigator> {
    PushViewLookupToken2() {

    }
}
