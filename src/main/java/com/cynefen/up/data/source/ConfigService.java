/*
 * Fetches the app's pattern configuration from ConfigApi and, as a side effect, stores it on the
 * Application object.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.Application;
import com.cynefen.up.data.entity.AppPatterns;
import com.cynefen.up.data.response.AppPatternsResponse;
import com.cynefen.up.data.source.remote.ConfigApi;
import com.cynefen.up.rx.RxExtensionsKt;

import rx.Observable;
import rx.functions.Func1;

public final class ConfigService {
    private final Application application;
    private final ConfigApi configApi;

    public ConfigService(Application application, ConfigApi configApi) {
        this.application = application;
        this.configApi = configApi;
    }

    /**
     * The Application is updated inside map, so the update happens only when the observable is
     * subscribed and a response arrives. A null result leaves the previous patterns untouched and
     * is emitted as null.
     */
    public final Observable<AppPatterns> fetchAppConfig() {
        Observable<AppPatterns> observable = RxExtensionsKt.validateResponse(this.configApi.getPatternConfig()).map(new Func1<AppPatternsResponse, AppPatterns>() {
            @Override
            public AppPatterns call(AppPatternsResponse response) {
                // hand the fetched patterns to the application
                if (response.getResult() != null) {
                    ConfigService.this.application.setAppPatterns(response.getResult());
                }
                return response.getResult();
            }
        });
        return observable;
    }
}
