/*
 * Declares per-module token reads and saves, each returned as an Observable.
 */
package com.cynefen.up.data.source.local;

import rx.Observable;

public interface LocalQiniuTokenService {
    Observable<String> getToken(String module);

    Observable<Boolean> saveToken(String module, String token);
}
