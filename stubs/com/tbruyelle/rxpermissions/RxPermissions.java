// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which is not served: asks Android's
// runtime permission API through a headless fragment and reports the answer as an Observable.
// Permissions already granted (as under Robolectric after grantPermissions) answer at once.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once every permission is granted, false if any is refused. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return requestFromFragment(permissions);
                }
            }
            return Observable.just(true);
        });
    }

    private Observable<Boolean> requestFromFragment(String[] permissions) {
        FragmentManager fragments = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fragments.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragments.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        fragment.result = result;
        fragment.requestPermissions(permissions, 42);
        return result;
    }

    /** Receives the answer to the permission request. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (result == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> pending = result;
            result = null;
            pending.onNext(granted);
            pending.onCompleted();
        }
    }
}
