// Stand-in for the AMap location SDK's AMapLocationClient (the location service cannot be had
// here): the position comes from android.location.LocationManager (the newest last known fix of
// any provider, then, unless the option asks for one answer, each new fix), the city and address
// from android.location.Geocoder; an AMapLocation with an error code when either has nothing.
// Geocoding runs off the main thread; the listener is answered on the main thread. Every client
// of the application asks one Geocoder (geocoder(Context)), so a run can set what it answers.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private static final int NO_POSITION = 1;
    private static final int NO_CITY = 2;

    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    // Raised by startLocation; answers that arrive after stopLocation are dropped.
    private volatile int generation;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locate(location, generation);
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
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        final int thisRun = ++generation;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(false)) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider cannot be asked
            }
        }
        locate(newest, thisRun);
        if (!option.isOnceLocation()) {
            for (String provider : manager.getProviders(false)) {
                try {
                    manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    // this provider cannot be asked
                }
            }
        }
    }

    public void stopLocation() {
        generation++;
        if (started) {
            started = false;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The device's geocoder that every client of the application asks for the city and address. */
    public static synchronized Geocoder geocoder(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (geocoder == null || geocoderContext != application) {
            geocoder = new Geocoder(application);
            geocoderContext = application;
        }
        return geocoder;
    }

    private void locate(final Location position, final int thisRun) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation answer = geocode(position);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (thisRun == generation && listener != null) {
                            listener.onLocationChanged(answer);
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    private AMapLocation geocode(Location position) {
        if (position == null) {
            return new AMapLocation(LocationManager.NETWORK_PROVIDER, NO_POSITION);
        }
        List<Address> found = null;
        if (Geocoder.isPresent()) {
            try {
                found = geocoder(context).getFromLocation(position.getLatitude(), position.getLongitude(), 1);
            } catch (Exception e) {
                found = null;
            }
        }
        if (found == null || found.isEmpty() || found.get(0).getLocality() == null) {
            return new AMapLocation(position.getProvider(), NO_CITY);
        }
        Address address = found.get(0);
        return new AMapLocation(position, address.getLocality(), address.getAddressLine(0));
    }
}
