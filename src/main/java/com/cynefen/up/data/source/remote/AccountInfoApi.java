package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.AvatarResponse;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.PhoneResponse;

import rx.e_2;

/**
 * Remote calls for the current account's avatar and phone, and for changing the avatar.
 */
public interface AccountInfoApi {

    e_2<AvatarResponse> getAvatar();

    e_2<PhoneResponse> getPhone();

    e_2<BaseResponse> modifyAvatar(String key);

}
