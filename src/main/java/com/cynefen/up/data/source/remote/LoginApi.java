package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.LoginResponse;

import rx.e_2;

public interface LoginApi {

    e_2<LoginResponse> login(String account, String password, String deviceId, String deviceName);

    e_2<BaseResponse> logout();

    /**
     * Takes provider, openId and accessToken in place of the account and password that login()
     * takes.
     */
    e_2<LoginResponse> thirdPartyLogin(String provider, String openId, String accessToken, String nickname, String gender, String avatar);

}
