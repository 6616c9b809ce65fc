/*
 * Parameter function handed to ParamsBuilder.param by BindPhoneApiImpl; it ignores its Param
 * argument and returns the pair of the VERIFY_CODE key and the verification code.
 */
package com.cynefen.up.data.source.remote;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VerifyCodeParam extends Lambda<Pair<String, String>> implements Function1<Param, Pair<String, String>> {
    final String phone;

    final String verificationCode;

    VerifyCodeParam(String phone, String verificationCode) {
        super(1);
        this.phone = phone;
        this.verificationCode = verificationCode;
    }

    @Override
    public final Pair<String, String> invoke(Param param) {
        return TuplesKt.to(ApiParams.Companion.getVERIFY_CODE(), this.verificationCode);
    }
}
