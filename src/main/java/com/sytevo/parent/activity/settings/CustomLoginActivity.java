/*
 * Extends the OpenAccount no-password login screen with a WeChat login button and an invite-code
 * box. The button runs Umeng OAuth for WeChat, and its result map goes to login, which calls
 * loginWx on ParentService in a background thread, stores the login info and posts message 1000,
 * or 1001 on errors, to mHandler. On success mHandler publishes the user, saves its id as
 * "openim_userid", logs into OpenIM through loginIM and closes the screen. onActivityResult
 * forwards to UMShareAPI so the OAuth result reaches umAuthListener.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.sdk.android.openaccount.ui.ui.NoPasswordLoginActivity;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppInfo;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.im.LoginHelper;
import com.sytevo.parent.util.MD5Utils;
import com.sytevo.parent.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class CustomLoginActivity extends NoPasswordLoginActivity {
	Button mBtnWxlogin;
	InputBoxWithClear mTvShare;
	private UMShareAPI mShareAPI;
	/**
	 * Ignores the title passed in and always shows the login text resource.
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(R.string.ali_sdk_openaccount_text_login);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mShareAPI = UMShareAPI.get(CustomLoginActivity.this);
		System.out.println("---CustomLoginActivity----");
		mTvShare = (InputBoxWithClear) findViewById(R.id.mobile_input_box_share);
		// Takes the box's initial text as the invite code; the watcher below overwrites
		// ConstantValue.inviteCode after every edit.
		ConstantValue.inviteCode = mTvShare.getInputBoxText();
		mBtnWxlogin = (Button) findViewById(R.id.id_btn_wxlogin);
		mBtnWxlogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("-----------click login");
				IWXAPI api = AppContext.api;
				// Without the WeChat app installed the user only gets a toast and OAuth is not
				// started.
				if (!api.isWXAppInstalled()) {
						ToastUtil.showShortToast(getApplicationContext(), "请先安装微信");
				} else {
						mShareAPI.doOauthVerify(CustomLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
				}
				
			}
		});
		mTvShare.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				System.out.println("2222--"+s.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				System.out.println("1111--"+s.toString());
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				System.out.println("3333--"+s.toString());
				ConstantValue.inviteCode=s.toString();
			}
		});
	}
	
	@Override
	protected void onUserCancel() {
		System.out.println("---onUserCancel--");
		super.onUserCancel();
		// After the base cancel handling, the user is sent to IndexActivity.
		Intent index = new Intent(CustomLoginActivity.this, IndexActivity.class);
		startActivity(index);
	}
	
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			// A null map is ignored with no message to the user, and errors and cancels are
			// ignored as well.
			if (map != null) {
				login(map);
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
		}
	};


	private void login(final Map<String, String> userInfo) {
		new Thread(new BaseRunnable(CustomLoginActivity.this) {
			@Override
			public Object DoWork() throws Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				// The checksum is an MD5 over the access token, this timestamp and the app
				// version, and the same timestamp is sent alongside it, so both must come from
				// this one value.
				long timestamp = System.currentTimeMillis();
				String accessToken = userInfo.get("access_token");
				TKmUser user = client.loginWx(accessToken, userInfo.get("openid"), userInfo.get("unionid"),
						MD5Utils.md5ByHex4Checksum(accessToken, timestamp, AppInfo.versionName), timestamp, 3000, AppInfo.versionName);
				// Login type 1 is saved only when the server returned a user, but saveLoginInfo
				// runs either way.
				if (user != null) {
					AppContext.getInstance().saveObject(ConstantValue.KEY_LOGINTYPE, 1);//如果是微信登录
				}
				AppContext.getInstance().saveLoginInfo(user,accessToken);
				return user;
			}

			@Override
			public void DoResult(Object datas) {
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = datas;
				mHandler.sendMessage(msg);
			}

			@Override
			public void DoError(int error) {
				mHandler.sendEmptyMessage(1001);
			}

			@Override
			public void NoNetworkException() {
				mHandler.sendEmptyMessage(1001);
			}
		}).start();
		
	}
	
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				// A completed call that returned no user shows a retry toast; message 1001 shows
				// the network error toast.
				if (msg.obj != null) {
					ConstantValue.KmUser = (TKmUser) msg.obj;
					ConstantValue.isRefresh_main = true;
					AppContext.getInstance().saveObject("openim_userid",
							Long.toString(ConstantValue.KmUser.getUserid()));
					CustomLoginActivity.this.loginIM();
					CustomLoginActivity.this.finish();
				} else {
					ToastUtil.showShortToast(CustomLoginActivity.this, "登录失败，请重试！");
				}
				break;
			case 1001:
				ToastUtil.showNetWorkError(CustomLoginActivity.this);
				break;
				
			}
		};
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			finish();
			AppManager.getAppManager().AppExit(this);
			return false;
		}
		return false;
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	public void loginIM() {
		YWIMKit mIMkit = null;
		// Fetches the kit for the stored user id only to turn off its notifications, then replaces
		// it with the demo or ApiClient kit that performs the login.
		mIMkit = YWAPI.getIMKitInstance ((String) AppContext.getInstance().readObject("openim_userid"), "YOUR_OPENIM_APP_KEY");
		if(mIMkit != null) mIMkit.setEnableNotification(false);
			
		if(ConstantValue.DemoInit){
			mIMkit = LoginHelper.getInstance().getIMKit();
		}else{
			mIMkit = ApiClient.getInstance().getIMKitInstance();
		}
		final IYWLoginService loginService = mIMkit.getLoginService();
		System.out.println("----微信登陆-222--");
		// The IM user id is the numeric user id, prefixed with "test" when
		// ConstantValue.local_server is set, and the password is the login user's sign.
		YWLoginParam param = YWLoginParam.createLoginParam(
				(ConstantValue.local_server)?("test"+Long.toString(AppContext.getInstance().getLoginUser().getUserid())):Long.toString(AppContext.getInstance().getLoginUser().getUserid()),
				AppContext.getInstance().getLoginUser().getSign());
		// The login outcome is only logged; failure does not undo the app login.
		loginService.login(param,new IWxCallback() {
			@Override
			public void onSuccess(Object... result) {
				System.out.println("IM登录--微信2222");
			}
			@Override
			public void onProgress(int progress) {
			}
			@Override
			public void onError(int errCode, String description) {
				System.out.println("IM登录失败-微信2222-errCode:"+errCode+",description:"+description);
			}
		});
	}
}
