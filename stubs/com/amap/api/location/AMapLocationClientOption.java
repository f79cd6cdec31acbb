/* Stand-in for the AMap location SDK (the phone's own position, a device; no version is served): reports the position a test or try sets. */
package com.amap.api.location;

public class AMapLocationClientOption {
	public enum AMapLocationMode {
		Battery_Saving, Device_Sensors, Hight_Accuracy
	}

	public enum AMapLocationProtocol {
		HTTP, HTTPS
	}

	long interval = 2000;
	AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
	boolean onceLocation;

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		this.mode = mode;
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	public AMapLocationClientOption setNeedAddress(boolean need) {
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean once) {
		this.onceLocation = once;
		return this;
	}
}
