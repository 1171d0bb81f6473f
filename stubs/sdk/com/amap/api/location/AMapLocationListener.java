// Stand-in for the AMap location SDK's AMapLocationListener (the location service cannot be had
// here): receives each position that AMapLocationClient answers with.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
