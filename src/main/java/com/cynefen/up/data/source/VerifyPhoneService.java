package com.cynefen.up.data.source;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.remote.VerifyApi;
import com.cynefen.up.rx.RxExtensionsKt;

import rx.Observable;

/**
 * Service to verify phone. To send verify code to user's phone.
 */
public final class VerifyPhoneService {

    private final VerifyApi api;

    /** Construct VerifyPhoneService with given api */
    public VerifyPhoneService(VerifyApi api) {
        this.api = api;
    }

    /**
     * Give me code to verify phone.
     * @param phone User's phone
     */
    public final Observable<BaseResponse> giveMeCode(String phone, String type) {
        // The phone and type are passed to the api unchanged with no checks here. Any failure is
        // decided by validateResponse.
        return RxExtensionsKt.validateResponse(api.giveMeCode(phone, type));
    }
}
