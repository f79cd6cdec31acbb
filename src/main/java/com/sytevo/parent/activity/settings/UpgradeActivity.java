/*
 * Shows VIP status and remaining days from ApiClient along with the six-month price. On confirm it
 * builds an order string and runs PayTask on a worker thread. The result string comes back through
 * mHandler on the main thread, and only a result equal to PAID reports success and closes the
 * screen.
 */
package com.sytevo.parent.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.ToastUtil;

/**
 * 升级或续费VIP：显示当前状态与价格，支付成功后才会开通。
 */
public class UpgradeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Compared with equals against the string PayTask returns; any other value, including null, is
	 * reported as not completed.
	 */
	static final String PAID = "9000";

	/**
	 * Created as a field while the activity is constructed on the main thread, so handleMessage
	 * runs there and can show toasts and finish.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (PAID.equals(msg.obj)) {
				ToastUtil.showShortToast(UpgradeActivity.this, "支付成功");
				finish();
			} else {
				ToastUtil.showShortToast(UpgradeActivity.this, "支付未完成");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_premium);
		boolean vip = ApiClient.getInstance().isVip();
		((TextView) findViewById(R.id.id_tv_title)).setText(vip ? R.string.title_renew : R.string.title_upgrade);
		((TextView) findViewById(R.id.id_tv_tips_top)).setText(Html.fromHtml(vip
				? "您是<b>VIP版</b>用户 剩余" + ApiClient.getInstance().getVipRemainDayStr(ConstantValue.KmUser.getUserid())
				: "您是<b>普通版</b>用户"));
		((TextView) findViewById(R.id.id_tv_price_curr_6)).setText("￥" + getString(R.string.vip_price_6));
		((TextView) findViewById(R.id.btn_ensure)).setText(vip ? R.string.renew : R.string.upgrade);
		findViewById(R.id.btn_ensure).setOnClickListener(this);
		findViewById(R.id.id_btn_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_btn_back) {
			finish();
			return;
		}
		// Example: user 2000 gives "user=2000&months=6&price=" followed by the vip_price_6 string.
		final String order = "user=" + ConstantValue.KmUser.getUserid() + "&months=6&price=" + getString(R.string.vip_price_6);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// pay blocks until the payment flow ends, which is why it runs off the main
				// thread.
				String result = new PayTask(UpgradeActivity.this).pay(order, true);
				mHandler.sendMessage(mHandler.obtainMessage(0, result));
			}
		}).start();
	}
}
