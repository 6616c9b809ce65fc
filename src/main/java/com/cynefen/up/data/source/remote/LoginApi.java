package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.LoginResponse;

import rx.Observable;

public interface LoginApi {

    Observable<LoginResponse> login(String account, String password, String deviceId, String deviceName);

    Observable<BaseResponse> logout();

    /**
     * Takes the provider, its access token and the QQ / WeChat open ids in place of the account and
     * password that login() takes, plus the push type and token.
     */
    Observable<LoginResponse> thirdPartyLogin(String provider, String accessToken, String openId4qqt, String openId4wechat, String pushType, String pushToken);

}
