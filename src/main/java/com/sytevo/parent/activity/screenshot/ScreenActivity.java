/*
 * Fetches a screenshot of the selected device from ParentService and shows it with the time it
 * arrived. The back button finishes the screen. btn_next runs the request in a BaseRunnable on a
 * new thread: DoWork returns the decoded bitmap and DoResult displays it.
 */
package com.sytevo.parent.activity.screenshot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmException;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.nio.ByteBuffer;

/**
 * 远程截屏：向当前设备请求一张屏幕截图并显示。
 */
public class ScreenActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mScreen;
	private TextView mTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		((TextView) findViewById(R.id.id_tv_title)).setText(R.string.title_screenshot);
		mScreen = (ImageView) findViewById(R.id.img);
		mTime = (TextView) findViewById(R.id.id_tv_time);
		findViewById(R.id.id_btn_back).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_btn_back) {
			finish();
			return;
		}
		// While the device is marked offline, no request is made and only a toast is shown.
		if (!ConstantValue.equipOnline) {
			ToastUtil.showOffLine(this);
			return;
		}
		new Thread(new BaseRunnable(this) {
			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				mBaseHandler.sendEmptyMessage(0);
				kmclient = new KmServiceClient();
				ParentService.Client client = kmclient.open(context);
				// Uses the signed user (the demo account while logged out) and the currently
				// selected device, so ConstantValue.KmEquip_Child must be set before this runs.
				ByteBuffer shot = client.getScreenShot(AppContext.getInstance().getSignUser(true),
						ConstantValue.KmEquip_Child.getId());
				// Copies exactly the bytes from the buffer's position to its limit, which works
				// whether or not the buffer is backed by an array.
				byte[] data = new byte[shot.remaining()];
				shot.get(data);
				// decodeByteArray returns null for bytes it cannot decode, and
				// setImageBitmap(null) then clears the image.
				return BitmapFactory.decodeByteArray(data, 0, data.length);
			}

			@Override
			public void DoResult(Object object) {
				mScreen.setImageBitmap((Bitmap) object);
				mTime.setText(MyUtils.formatDate("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
			}

			// Errors and a missing network change nothing on screen, so the previous image and
			// time stay.
			@Override
			public void DoError(int type) {
			}

			@Override
			public void NoNetworkException() {
			}
		}).start();
	}
}
