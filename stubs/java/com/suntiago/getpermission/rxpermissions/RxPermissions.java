/*
 * Stand-in for com.suntiago.getpermission.rxpermissions.RxPermissions: checks the given permissions and asks
 * for the missing ones through Android's own permission API (from a headless fragment that receives the
 * answer), emitting true when all are granted, false otherwise.
 */
package com.suntiago.getpermission.rxpermissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Checks the permissions when subscribed and emits true at once when all are held, even for an
 * empty list. Otherwise a headless PermissionsFragment, added once under TAG and then reused,
 * requests them and emits whether every result is granted, then completes.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private final FragmentActivity activity;

    private RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RxPermissions getInstance(FragmentActivity activity) {
        return new RxPermissions(activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            if (all) {
                return Observable.just(true);
            }
            return fragment().request(permissions);
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> subject;

        Observable<Boolean> request(String[] permissions) {
            subject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            PublishSubject<Boolean> done = subject;
            subject = null;
            done.onNext(all);
            done.onComplete();
        }
    }
}
