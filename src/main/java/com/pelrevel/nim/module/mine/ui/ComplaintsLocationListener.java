/*
 * Forwards each location update to the fragment's updateLocation, so the complaint always holds
 * the latest fix received. Status and provider changes are ignored. The listener holds the
 * fragment, keeping it reachable while registered.
 */
package com.pelrevel.nim.module.mine.ui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps the complaint's coordinates at the device's latest location.
 */
class ComplaintsLocationListener implements LocationListener {
    final ComplaintsFragment fragment;

    ComplaintsLocationListener(ComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(Location location) {
        fragment.updateLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
