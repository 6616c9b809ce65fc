/*
 * Reads and writes per-module tokens in the app's default SharedPreferences. Each access is
 * wrapped in an Observable built with create, so storage is touched only on subscription, and each
 * new subscription repeats the access.
 */
package com.cynefen.up.data.source.local;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;

public final class LocalQiniuTokenServiceImpl implements LocalQiniuTokenService {
    private final Context context;

    public LocalQiniuTokenServiceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Emits one string and then completes; a missing key yields the empty string.
     */
    @Override // com.cynefen.up.data.source.local.LocalQiniuTokenService
    public Observable<String> getToken(final String module) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        Observable<String> observable = Observable.create((Observable.OnSubscribe) new Observable.OnSubscribe<String>() {
            public final void call(Subscriber<? super String> subscriber) {
                try {
                    // The key is the prefix plus module, so module "avatar" maps to
                    // "qiniu_token_avatar"; saveToken builds the same key.
                    subscriber.onNext(PreferenceManager.getDefaultSharedPreferences(LocalQiniuTokenServiceImpl.this.context).getString("qiniu_token_" + module, ""));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any exception during the lookup reaches the subscriber as an error instead
                    // of escaping the subscribe call.
                    subscriber.onError(e);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "Observable.create<String…)\n            }\n        }");
        return observable;
    }

    /**
     * Emits true once and completes, or signals an error; it never emits false.
     */
    @Override // com.cynefen.up.data.source.local.LocalQiniuTokenService
    public Observable<Boolean> saveToken(final String module, final String token) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Observable<Boolean> observable = Observable.create((Observable.OnSubscribe) new Observable.OnSubscribe<Boolean>() {
            public final void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // apply() writes to disk in the background, so the true emitted next means the
                    // edit was applied in memory, not that the file is written.
                    PreferenceManager.getDefaultSharedPreferences(LocalQiniuTokenServiceImpl.this.context).edit().putString("qiniu_token_" + module, token).apply();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "Observable.create<Boolea…e\n            }\n        }");
        return observable;
    }
}
