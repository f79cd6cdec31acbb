/* Stand-in for the AMap location SDK (the phone's own position, a device; no version is served): reports the position a test or try sets. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Reports the phone position that setTestPosition gave, at the option's interval, until stopped. */
public class AMapLocationClient {
	private static Double latitude;
	private static Double longitude;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started || listener == null) {
				return;
			}
			AMapLocation location = new AMapLocation("stand-in");
			if (latitude == null) {
				location.setErrorCode(12);
				location.setErrorInfo("no position");
			} else {
				location.setLatitude(latitude);
				location.setLongitude(longitude);
				location.setTime(System.currentTimeMillis());
			}
			listener.onLocationChanged(location);
			handler.postDelayed(this, option.interval);
		}
	};

	/** For tests and tries: where the phone is (null latitude: no fix). */
	public static void setTestPosition(Double lat, Double lng) {
		latitude = lat;
		longitude = lng;
	}

	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void startLocation() {
		started = true;
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stopLocation() {
		started = false;
		handler.removeCallbacks(report);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}
}
