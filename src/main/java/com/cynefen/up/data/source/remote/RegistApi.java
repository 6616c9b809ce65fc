package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.LoginResponse;

import rx.Observable;

/**
 * Account registration. If pushToken is empty, neither pushType nor pushToken is sent.
 */
public interface RegistApi {

    /**
     * 注册
     *
     * @param phone            手机号
     * @param verificationCode 验证码
     * @param password         密码
     * @param pushType         推送类型
     * @param pushToken        推送标示
     * @return 响应数据，参见 {@link  com.cynefen.up.data.response.LoginResponse}
     */
    Observable<LoginResponse> regist(String phone, String verificationCode, String password, String pushType, String pushToken);

}
