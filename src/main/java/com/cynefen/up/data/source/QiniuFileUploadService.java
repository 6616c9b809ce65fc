/*
 * Uploads a file to Qiniu storage under a key built from an api-supplied prefix and the file name,
 * using an upload token cached per module or freshly requested. uploadFile picks one of two paths
 * depending on the cached token, and both end in uploadFileToQiniuServer, which wraps
 * UploadManager's callback in an Observable. When the cached token gets a 401, the upload is
 * retried once with a new token, and that token is saved locally. A 401 on a newly fetched token
 * ends the stream with QiniuTokenExpiredException.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.response.QiniuKeyResponse;
import com.cynefen.up.data.response.QiniuTokenResponse;
import com.cynefen.up.data.source.local.LocalQiniuTokenService;
import com.cynefen.up.data.source.remote.QiniuFileUploadApi;
import com.cynefen.up.data.source.remote.QiniuTokenExpiredException;
import com.cynefen.up.rx.RxExtensionsKt;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import timber.log.Timber;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Qiniu File Upload Service. Get file uploadKey from qiniu service. Get file upload token from qiniu service or local
 * storage. Upload File to QiNiu server, detect reason if failed.
 */
public final class QiniuFileUploadService implements FileUploadService {

    /**
     * Supplies both the key prefixes and the fresh upload tokens for a module. Every response
     * passes through validateResponse before it is used.
     */
    final QiniuFileUploadApi api;
    final LocalQiniuTokenService localQiniuTokenService;
    final UploadManager uploadManager;

    public QiniuFileUploadService(QiniuFileUploadApi api, LocalQiniuTokenService localQiniuTokenService, UploadManager uploadManager) {
        this.api = api;
        this.localQiniuTokenService = localQiniuTokenService;
        this.uploadManager = uploadManager;
    }

    @Override
    public final Observable<UploadResult> uploadAvatar(File file) {
        // The module name "up_image" selects the locally cached token and also the key and token
        // requested from the api.
        return uploadFile(file, "up_image");
    }

    /**
     * Emits exactly one QiniuUploadResult per subscription unless a request fails or a retried
     * upload is rejected with a 401. In either of those cases the stream ends with an error
     * instead.
     */
    private Observable<UploadResult> uploadFile(final File file, final String module) {

        return localQiniuTokenService.getToken(module)
                .<UploadResult>flatMap(new Func1<String, Observable<QiniuUploadResult>>() {
                    @Override
                    public Observable<QiniuUploadResult> call(final String token) {
                        // A non-blank cached token is tried first with errorIfTokenExpired false.
                        // A 401 therefore comes back as a result flagged tokenExpired instead of
                        // as an error, which lets the next step retry.
                        if (token != null && !StringsKt.isBlank(token)) {
                            return RxExtensionsKt.validateResponse(api.getUploadKey(module))
                                    .flatMap(new Func1<QiniuKeyResponse, Observable<QiniuUploadResult>>() {
                                        @Override
                                        public Observable<QiniuUploadResult> call(QiniuKeyResponse response) {
                                            return uploadFileToQiniuServer(response.getKey(), token, file, false);
                                        }
                                    })
                                    .flatMap(new Func1<QiniuUploadResult, Observable<QiniuUploadResult>>() {
                                        @Override
                                        public Observable<QiniuUploadResult> call(QiniuUploadResult result) {
                                            // The retry runs at most once, because only the
                                            // cached-token attempt can produce a tokenExpired
                                            // result.
                                            if (result.getTokenExpired()) {
                                                // The retry reuses the key prefix of the failed
                                                // attempt and does not ask the api for a new one.
                                                final String keyPrefix = StringsKt.removeSuffix(result.getUploadKey(), "/" + file.getName());
                                                return RxExtensionsKt.validateResponse(api.getUploadToken(module))
                                                        .map(new Func1<QiniuTokenResponse, QiniuTokenResponse>() {
                                                            @Override
                                                            public QiniuTokenResponse call(QiniuTokenResponse response) {
                                                                // The save is subscribed separately and its outcome
                                                                // is not fed into this chain. The response passes on
                                                                // regardless.
                                                                localQiniuTokenService.saveToken(module, response.getToken()).subscribe();
                                                                return response;
                                                            }
                                                        })
                                                        .flatMap(new Func1<QiniuTokenResponse, Observable<QiniuUploadResult>>() {
                                                            @Override
                                                            public Observable<QiniuUploadResult> call(QiniuTokenResponse response) {
                                                                // errorIfTokenExpired is true here, so a second 401
                                                                // becomes QiniuTokenExpiredException instead of
                                                                // another retry.
                                                                return uploadFileToQiniuServer(keyPrefix, response.getToken(), file, true);
                                                            }
                                                        });
                                            } else {
                                                return Observable.just(result);
                                            }
                                        }
                                    });
                        } else {
                            // When there is no cached token (null or blank), a token is requested
                            // first, stored, and only then is a key requested, so the two calls
                            // run one after the other.
                            return RxExtensionsKt.validateResponse(api.getUploadToken(module))
                                    .flatMap(new Func1<QiniuTokenResponse, Observable<QiniuUploadResult>>() {
                                        @Override
                                        public Observable<QiniuUploadResult> call(QiniuTokenResponse response) {
                                            final String newToken = response.getToken();
                                            //store token
                                            localQiniuTokenService.saveToken(module, response.getToken()).subscribe();
                                            return RxExtensionsKt.validateResponse(api.getUploadKey(module))
                                                    .flatMap(new Func1<QiniuKeyResponse, Observable<QiniuUploadResult>>() {
                                                        @Override
                                                        public Observable<QiniuUploadResult> call(QiniuKeyResponse keyResponse) {
                                                            // The token was just issued, so a 401 is treated as
                                                            // an error and never as a retryable result.
                                                            return uploadFileToQiniuServer(keyResponse.getKey(), newToken, file, true);
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * The key is prefix + "/" + file name; for example, prefix "abc" and photo.jpg give
     * "abc/photo.jpg". The upload starts only when the Observable is subscribed, and each
     * subscription starts its own upload.
     */
    final Observable<QiniuUploadResult> uploadFileToQiniuServer(String prefix, final String token, final File file, final boolean errorIfTokenExpired) {
        final String uploadKey = prefix + "/" + file.getName();

        return Observable.create(new Observable.OnSubscribe<QiniuUploadResult>() {
            @Override
            public void call(final Subscriber<? super QiniuUploadResult> subscriber) {
                uploadManager.put(file, uploadKey, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Logs the key, the ResponseInfo and the response body of every attempt,
                        // whether it succeeded or failed.
                        Timber.d("qiniu " + key + ",\r\n " + info + ",\r\n " + response);
                        // A success emits success true. A 401 emits tokenExpired true or errors,
                        // depending on errorIfTokenExpired. Any other failure still emits a
                        // result, with success false and the ResponseInfo text as the error.
                        if (info.isOK()) {
                            subscriber.onNext(new QiniuUploadResult(key, true, false, null));
                            subscriber.onCompleted();
                        } else if (info.statusCode == 401) {
                            if (!errorIfTokenExpired) {
                                subscriber.onNext(new QiniuUploadResult(key, false, true, info.toString()));
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new QiniuTokenExpiredException(info.toString()));
                            }
                        } else {
                            subscriber.onNext(new QiniuUploadResult(key, false, false, info.toString()));
                            subscriber.onCompleted();
                        }
                    }
                }, null);
            }
        });
    }
}
