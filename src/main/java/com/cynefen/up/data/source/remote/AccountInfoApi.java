/*
 * Account calls returning RxJava Observables: read the avatar, read the phone number, and change
 * the avatar by passing a key.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.AvatarResponse;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.PhoneResponse;

import rx.Observable;

public interface AccountInfoApi {

    Observable<AvatarResponse> getAvatar();

    Observable<PhoneResponse> getPhone();

    Observable<BaseResponse> modifyAvatar(String key);

}
