/* Stand-in for the AMap location SDK (the phone's own position, a device; no version is served): reports the position a test or try sets. */
package com.amap.api.location;

public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
