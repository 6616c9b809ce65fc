/*
 * Reads and updates the account's avatar through AccountInfoApi, passing each response through
 * RxExtensionsKt.validateResponse.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.response.AvatarResponse;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.remote.AccountInfoApi;
import com.cynefen.up.rx.RxExtensionsKt;

import rx.Observable;
import rx.functions.Func1;

public final class AvatarService {
    private final AccountInfoApi api;

    public AvatarService(AccountInfoApi api) {
        this.api = api;
    }

    public final Observable<Image> getAvatar() {
        Observable<Image> observable = RxExtensionsKt.validateResponse(this.api.getAvatar()).map(new Func1<AvatarResponse, Image>() {
            @Override
            public Image call(AvatarResponse response) {
                // fall back to an empty image when no avatar is set
                Image avatar = response.getAvatar();
                // Subscribers to getAvatar never receive a null Image; a missing avatar becomes a
                // default-constructed one.
                return avatar == null ? new Image() : avatar;
            }
        });
        return observable;
    }

    /**
     * Sends the given key to AccountInfoApi.modifyAvatar and returns the validated response
     * without mapping it.
     */
    public final Observable<BaseResponse> modifyAvatar(String key) {
        return RxExtensionsKt.validateResponse(this.api.modifyAvatar(key));
    }
}
