/*
 * Type token for VerifyPhoneService that gives the created type of the provider building the
 * service.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.VerifyPhoneService;

public final class RegisterVerifyPhoneServiceToken extends TypeReference<VerifyPhoneService> {
    RegisterVerifyPhoneServiceToken() {
    }
}
