/* Stand-in for the Alipay payment SDK (billing): every payment answers unpaid, 6001. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return "6001";
	}
}
