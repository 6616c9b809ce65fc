/*
 * Type token for VerifyPhoneService, used by the presenter provider to resolve the service it
 * needs.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.VerifyPhoneService;

public final class RegisterVerifyPhoneServiceTypeToken extends TypeReference<VerifyPhoneService> {
    RegisterVerifyPhoneServiceTypeToken() {
    }
}
