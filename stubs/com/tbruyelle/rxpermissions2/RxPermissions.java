// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * Runtime permissions as an Observable: request emits true once every permission is granted,
 * asking the user through a headless fragment for those not granted yet.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** One Boolean when subscribed: true if all permissions are granted after asking. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new RequestCall(this, permissions));
    }

    boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Answers at once when everything is granted, else asks through the headless fragment.
     */
    static class RequestCall implements Callable<ObservableSource<Boolean>> {
        final RxPermissions rxPermissions;
        final String[] permissions;

        RequestCall(RxPermissions rxPermissions, String[] permissions) {
            this.rxPermissions = rxPermissions;
            this.permissions = permissions;
        }

        @Override
        public ObservableSource<Boolean> call() {
            if (rxPermissions.isGranted(permissions)) {
                return Observable.just(true);
            }
            return rxPermissions.fragment().request(permissions);
        }
    }
}
