/*
 * Type token for VerifyPhoneService, used as the bind key for the service provider.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.VerifyPhoneService;

public final class LoginVerifyPhoneServiceToken extends TypeReference<VerifyPhoneService> {
    LoginVerifyPhoneServiceToken() {
    }
}
