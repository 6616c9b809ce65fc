package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.LoginResponse;

import rx.Observable;

public interface LoginApi {

    Observable<LoginResponse> login(String account, String password, String deviceId, String deviceName);

    Observable<BaseResponse> logout();

    /**
     * Takes provider, openId and accessToken in place of the account and password that login()
     * takes.
     */
    Observable<LoginResponse> thirdPartyLogin(String provider, String openId, String accessToken, String nickname, String gender, String avatar);

}
