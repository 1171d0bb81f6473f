// Stand-in for the AMap location SDK's AMapLocation (the location service cannot be had here):
// a position with its geocoded city and address, or an error code (0 = found; 1 = the device
// has no position; 2 = the geocoder has no city for it), in which case city and address are null.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String city;
    private final String address;

    AMapLocation(Location position, String city, String address) {
        super(position);
        this.errorCode = 0;
        this.city = city;
        this.address = address;
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
        this.city = null;
        this.address = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
