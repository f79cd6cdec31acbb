package com.sytevo.parent.api;

import com.sytevo.kmservice.TKmAppUsageStatistics;
import com.sytevo.kmservice.TKmUser;

import java.util.List;

/**
 *******************************************************************************
 * @类名:	 IApiClient
 * @包名:	 com.sytevo.parent.api
 * @备注:  API接口
 *******************************************************************************
 */

public interface IApiClient {

	//统计报告
	public List<TKmAppUsageStatistics>  getChildAppUsageStatistics(TKmUser u, long deviceId,int startTime,int endTime);
}
