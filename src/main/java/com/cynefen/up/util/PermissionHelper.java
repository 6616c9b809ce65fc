/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome through
 * Kotlin callbacks. If every permission is already granted, onAccepted runs at once and no request
 * is made. Otherwise one request for all of them is subscribed, and it calls either onAccepted or
 * onFailed with a message string.
 */
package com.cynefen.up.util;

import android.app.Activity;

import com.cynefen.up.R;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

public final class PermissionHelper {
    public static final void requestPermissions(Activity activity, String[] permissions, Function0<Unit> onAccepted, final Function1<? super String, Unit> onFailed) {
        RxPermissions rxPermissions = new RxPermissions(activity);

        // With an empty array the loop finds nothing missing, so onAccepted runs immediately.
        boolean isAllGranted = true;
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                isAllGranted = false;
                break;
            }
        }

        if (isAllGranted) {
            onAccepted.invoke();
        } else {
            // request emits a single combined Boolean that is true only when all permissions are
            // granted, so one denial sends the generic failure string to onFailed.
            rxPermissions.request(Arrays.copyOf(permissions, permissions.length)).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        onAccepted.invoke();
                    } else {
                        String msg = activity.getString(R.string.text_request_permission_failed);
                        onFailed.invoke(msg);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // The error is turned into a message by the app's HTTP error helper before
                    // onFailed receives it.
                    onFailed.invoke(HttpResponseThrowableHelperKt.process(throwable, activity));
                }
            });
        }

    }
}
