/*
 * Serializable holder for one app on a device: an id, the service's TKmAppInfo, a status code and
 * a selected flag for list choices; the fixed serialVersionUID keeps serialized copies readable
 * across compatible changes.
 */
package com.sytevo.parent.beans;

import com.sytevo.kmservice.TKmAppInfo;

import java.io.Serializable;

/**
 * 设备上的一个应用及其在列表中的状态
 */
public class AllowApp implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private TKmAppInfo appInfo;
	private int statusType;
	private boolean selected;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public TKmAppInfo getAppInfo() { return appInfo; }
	public void setAppInfo(TKmAppInfo appInfo) { this.appInfo = appInfo; }
	public int getStatusType() { return statusType; }
	public void setStatusType(int statusType) { this.statusType = statusType; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
}
