// Stand-in for RxPermissions under its short name com.h.a.b_2 (RxPermissions is not served):
// a = isGranted, b = request; extends the com.tbruyelle.rxpermissions.RxPermissions stand-in.
package com.h.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

public class b_2 extends RxPermissions {

    public b_2(Activity activity) {
        super(activity);
    }

    public boolean a(String permission) {
        return isGranted(permission);
    }

    public Observable<Boolean> b(String... permissions) {
        return request(permissions);
    }
}
