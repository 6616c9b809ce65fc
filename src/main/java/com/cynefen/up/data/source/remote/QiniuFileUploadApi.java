/*
 * Contract for getting an upload token and an upload key for a named module, with IMAGE as the
 * module constant.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.QiniuKeyResponse;
import com.cynefen.up.data.response.QiniuTokenResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

public interface QiniuFileUploadApi {
    /**
     * Marker annotation kept only in source; it has no members and no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Module {
    }

    String IMAGE = "up_image";
    Companion Companion = new Companion();

    Observable<QiniuTokenResponse> getUploadToken(String module);

    Observable<QiniuKeyResponse> getUploadKey(String module);

    public final static class Companion {
        private Companion() {
        }

        public static final String IMAGE = "up_image";
    }
}
