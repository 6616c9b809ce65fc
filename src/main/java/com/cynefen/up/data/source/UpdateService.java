/*
 * Fetches update information from the api, checks that it carries a version and a download url,
 * and marks whether the installed build is already the latest. getUpdateInfo does its checking in
 * a custom operator lifted onto the validated api response, and invalid data becomes an
 * IllegalArgumentException. ignoreVersion only writes the chosen versionCode to AppPreference;
 * getUpdateInfo does not read it.
 */
package com.cynefen.up.data.source;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cynefen.up.data.entity.UpdateInfo;
import com.cynefen.up.data.response.UpdateInfoResponse;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.UpdateApi;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.util.IntComparator;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.Subscriber;

/**
 * Service for application update
 */
public final class UpdateService {

    private final UpdateApi api;
    /**
     * Used to read the versionCode of the installed package.
     */
    final Context context;
    private final AppPreference appPreference;

    /** Construct UpdateService with given api, context, appPreference */
    public UpdateService(UpdateApi api, Context context, AppPreference appPreference) {
        this.api = api;
        this.context = context;
        this.appPreference = appPreference;
    }

    /**
     * Get {@link UpdateInfo} from api, and decide whether the installed version is the latest.
     * @return response Observable
     */
    public final Observable<UpdateInfo> getUpdateInfo() {
        // Passing the downstream subscriber to the Subscriber constructor shares its subscription,
        // so unsubscribing downstream also reaches the api call.
        return RxExtensionsKt.validateResponse(api.getUpdateInfo()).lift(new Observable.Operator<UpdateInfo, UpdateInfoResponse>() {
            @Override
            public Subscriber<? super UpdateInfoResponse> call(final Subscriber<? super UpdateInfo> subscriber) {
                return new Subscriber<UpdateInfoResponse>(subscriber) {
                    @Override
                    public void onCompleted() {
                        // Events are forwarded only while downstream is still subscribed.
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onNext(UpdateInfoResponse t) {
                        // A response without update info is turned into an error instead of being
                        // emitted as null.
                        if (t.getUpdateInfo() != null) {
                            UpdateInfo updateInfo = t.getUpdateInfo();
                            // Both the version and the absoluteUrl must be non-null and non-blank.
                            // If either is missing, the same IllegalArgumentException is raised.
                            boolean illegalVersion = updateInfo == null || updateInfo.getVersion() == null || StringsKt.isBlank(updateInfo.getVersion());
                            boolean illegalUrl = updateInfo == null || updateInfo.getAbsoluteUrl() == null || StringsKt.isBlank(updateInfo.getAbsoluteUrl());

                            if (!illegalVersion && !illegalUrl) {
                                try {
                                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                    int currentVersionCode = packageInfo.versionCode;
                                    if (updateInfo != null) {
                                        // latestVersion is false only when the installed
                                        // versionCode compares below the server's. With ascending
                                        // int ordering, installed 12 against server 13 gives
                                        // false, while 13 against 13 gives true.
                                        updateInfo.setLatestVersion(!(IntComparator.instance.compare(currentVersionCode, t.getUpdateInfo().getVersionCode()) < 0));
                                    }
                                } catch (Exception e) {
                                    // A failure in the package lookup or the comparison is
                                    // reported as an error, and nothing is emitted for this
                                    // response.
                                    onError(e);
                                    return;
                                }
                                if (subscriber != null && !subscriber.isUnsubscribed()) {
                                    // The emitted object is the same UpdateInfo instance that had
                                    // latestVersion set above.
                                    subscriber.onNext(t.getUpdateInfo());
                                }
                            } else {
                                onError(new IllegalArgumentException("illegal arguments in update info response"));
                            }
                        } else {
                            onError(new IllegalArgumentException("illegal arguments in update info response"));
                        }
                    }
                };
            }
        });
    }

    /** Set given versionCode as ignored version. */
    public final void ignoreVersion(int versionCode) {
        // Only stores the value in AppPreference; whether to skip a version is left to whoever
        // reads that preference.
        appPreference.setIgnoredUpdateVersion(versionCode);
    }
}
