/*
 * Contract for binding a phone number to the account with a verification code.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;

public interface BindPhoneApi {

    Observable<BaseResponse> bindPhone(String phone, String verifyCode);

}
