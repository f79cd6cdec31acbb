/*
 * Runs sign-in at startup: it shows the OpenAccount no-password login, exchanges the authorization
 * code for a TKmUser, then loads the children and equipment to pick the next screen. Each network
 * step runs a BaseRunnable on its own thread and reports through mHandler codes, so the steps
 * chain in this order: login callback, MSG_LOGIN, login(), MSG_INITCHID, getCHildRunnable, and
 * then 100002, 100003 or 100005. Code 100004 reopens the login screen. The login time and
 * authorization code captured in the callback are shared fields read later by the login worker.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.LayoutMapping;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.ui.NoPasswordLoginActivity;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppInfo;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.beans.TKmEquipmentDetails;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.im.CustomHelper;
import com.sytevo.parent.util.MD5Utils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class KmLoginActivity extends BaseActivity implements View.OnClickListener {
	Button mBtnLogin;
	Message mMessage;
	/**
	 * Both values are set in the login callback's onSuccess. They are read on the worker thread in
	 * login() to build the checksum and call loginV2.
	 */
	private long logintime;
	private String authToken;
	AppContext appContext;
	boolean authSuccess = false;
	boolean loginSuccess = false;
	/**
	 * Starts at -1, is returned by getCHildRunnable.DoWork, and is replaced in DoResult by the
	 * route code that is then posted.
	 */
	int intentId = -1;
	private static final int MSG_LOGIN = 60001;
	private static final int MSG_INITCHID = 60003;
	/**
	 * Assigned by getCHildRunnable on its worker thread and read in its DoResult and in
	 * initEquipment.
	 */
	List<TKmChild> mChildList;
	List<TKmEquipment> mEquipList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		appContext = (AppContext) getApplication();
		Alibblogin();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LOGIN:
				login();
				break;
			case 100002: // go to index
				// Started only on the 100002 path, where initEquipment has already set
				// ConstantValue.KmEquip_Child, which initAppInfos needs.
				new Thread(initAppInfos).start();
				Intent mainIntent = new Intent(KmLoginActivity.this, IndexActivity.class);
				KmLoginActivity.this.startActivity(mainIntent);
				KmLoginActivity.this.finish();
				break;
			case 100003: // no child yet, complete info
				mainIntent = new Intent(KmLoginActivity.this, CompleteInfoActivity.class);
				KmLoginActivity.this.startActivity(mainIntent);
				KmLoginActivity.this.finish();
				break;
			case 100004: // login failed, show login again
				Alibblogin();
				break;
			case 100005: // child without equipment, show barcode
				mainIntent = new Intent(KmLoginActivity.this,ChildBarcodeActivity.class);
				// For this code, DoResult puts the first child's id in msg.obj.
				mainIntent.putExtra("childid", (Long) msg.obj);
				KmLoginActivity.this.startActivity(mainIntent);
				KmLoginActivity.this.finish();
				break;
			case MSG_INITCHID:
				AppContext.getInstance().loginIM();
				CustomHelper.initCustom();
				Thread getCHild_equipThread = new Thread(getCHildRunnable);
				getCHild_equipThread.start();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and also ends the process. False is returned for every key,
		// so none is marked as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			System.exit(0);
		}
		return false;
	}

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * The custom and the SDK login activities are both mapped to the same layout. onSuccess stores
	 * the session's login time and authorization code, then posts MSG_LOGIN so login() starts from
	 * the main thread. onFailure only logs.
	 */
	public void Alibblogin() {
		LayoutMapping.put(CustomLoginActivity.class, R.layout.ali_sdk_openaccount_no_password_login_km);
		OpenAccountUIService openAccountUIService = AlibabaSDK
				.getService(OpenAccountUIService.class);
		LayoutMapping.put(NoPasswordLoginActivity.class, R.layout.ali_sdk_openaccount_no_password_login_km);
		openAccountUIService.showNoPasswordLogin(this,CustomLoginActivity.class,
				new LoginCallback() {

					@Override
					public void onSuccess(OpenAccountSession session) {
						logintime = session.getLoginTime();
						session.getUserId();
						authSuccess = true;
						authToken = session.getAuthorizationCode();
						mHandler.sendEmptyMessage(MSG_LOGIN);
					}

					@Override
					public void onFailure(int code, String message) {
						System.out.println("---onFailure");
					}
				});
	}
	
	/**
	 * Created at field initialization with this activity as context. DoResult chooses the route.
	 * Two children with no equipment store a count of 0, put the first child's id in the message
	 * and route to 100005. Three equipment entries store a count of 3, set
	 * ConstantValue.KmEquipment to the first entry, rebuild the list and route to 100002. No
	 * children route to 100003. Any error routes to 100004.
	 */
	private BaseRunnable getCHildRunnable = new BaseRunnable(this) {
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException,
				Exception {
			KmServiceClient serviceClient = new KmServiceClient();
			kmclient = serviceClient;
			ParentService.Client client = serviceClient.open(context);
			TKmUser user = AppContext.getInstance().getSignUser(true);
			mChildList = client.getChildList(user);
			mEquipList = client.getAllEquipment(AppContext.getInstance().getSignUser(true));
			return intentId;
		}

		@Override
		public void DoResult(Object object) {
			Message message = new Message();
			intentId = (Integer) object;
			if (mChildList.size() > 0) {
				if (mEquipList.size() > 0) {
					AppContext.getInstance().saveObject("KmEquip_Child_Num",mEquipList.size());
					ConstantValue.KmEquip_Child_Num = mEquipList.size();
					intentId = 100002;
					ConstantValue.KmEquipment =mEquipList.get(0);
					initEquipment() ;
				}else {
					AppContext.getInstance().saveObject("KmEquip_Child_Num",0);
					ConstantValue.KmEquip_Child_Num = 0;
					message.obj = mChildList.get(0).getId();
					intentId =  100005;
				}
				// The first child becomes ConstantValue.KmChild whenever at least one child
				// exists, whether or not there is equipment.
				ConstantValue.KmChild = mChildList.get(0);
			} else {
				intentId = 100003;
			}
			message.what = intentId;
			mHandler.sendMessage(message);
		}

		@Override
		public void NoNetworkException() {
		}
		@Override
		public void DoError(int error) {
			mHandler.sendEmptyMessage(100004);
		}
	};
	/**
	 * A null list of app ids yields an empty list. The app cache is rebuilt only when the number
	 * of returned apps differs from the cached count, so the same number of different apps keeps
	 * the old cache.
	 */
	private BaseRunnable initAppInfos = new BaseRunnable(this) {
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException,
				Exception {
			KmServiceClient serviceClient = new KmServiceClient();
			kmclient = serviceClient;
			ParentService.Client client = serviceClient.open(context);
			TKmUser user = AppContext.getInstance().getSignUser(true);
			List<Long> appids = client.getEquipmentAllAPP(user, ConstantValue.KmEquip_Child.getId());
			List<TKmAppInfo> appInfos = new ArrayList<TKmAppInfo>();
			if (appids != null)
				appInfos = client.getAppInfoByIDs(AppContext.getInstance()
						.getSignUser(true), appids);
			return appInfos;
		}

		@Override
		public void DoResult(Object object) {
			List<TKmAppInfo> appInfos = (List<TKmAppInfo>) object;
			if (appInfos.size() != AppInfoUtil.getInstance().getAppInfoNum()) {
				AppInfoUtil.getInstance().initAppInfoCache(appInfos);
			}
		}

		@Override
		public void NoNetworkException() {
		}

		@Override
		public void DoError(int error) {
			if(error==1){
				System.out.println("333--login");
			}
		}
	};

	/**
	 * The checksum is an MD5 over the authorization code, the login time and the version name.
	 * loginV2 also receives the app source and the invite code. A null user posts 100004 and shows
	 * a toast. Otherwise the user is saved together with the token before MSG_INITCHID is posted.
	 */
	private void login() {
	     BaseRunnable loginRunnable = new BaseRunnable(KmLoginActivity.this) {
		public Object DoWork() throws NoNetWorkException, TKmException, Exception{
			KmServiceClient serviceClient = new KmServiceClient();
			kmclient = serviceClient;
			ParentService.Client client = serviceClient.open(context);
			String checksum = MD5Utils.md5ByHex4Checksum(authToken, logintime,AppInfo.versionName);
			System.err.println("login-------" +AppInfo.source+"==="+AppInfo.versionName);
			TKmUser  user = client.loginV2(authToken, checksum, logintime, AppInfo.source,AppInfo.versionName,ConstantValue.inviteCode);//授权码
			return user;
		}
		public void DoResult(Object object) {
			if (object != null) {
				TKmUser user = (TKmUser) object;
				if (user != null) {
					AppContext.getInstance().saveLoginInfo(user, authToken);
					AppContext.getInstance().loginIM();
					mHandler.sendEmptyMessage(MSG_INITCHID);
				}
			} else {
				mHandler.sendEmptyMessage(100004);
				ToastUtil.showShortToast(KmLoginActivity.this, "登陆失败，请检查是否网络异常");
			}
		}
		public void NoNetworkException() {
		};
		public void DoError(int error) {
			mHandler.sendEmptyMessage(100004);
		}
	};
		Thread mLogin = new Thread(loginRunnable);
		mLogin.start();
	}
	
	/**
	 * Pairs each equipment entry with the child whose id matches its childId, and makes the first
	 * entry current. The results are persisted by key and mirrored in ConstantValue, the same way
	 * as in the child editor.
	 */
	private void initEquipment() {
		List<TKmEquipmentDetails> equiplist = new ArrayList<TKmEquipmentDetails>();
		TKmEquipmentDetails curr_equip = new TKmEquipmentDetails();
		for (TKmEquipment teq : mEquipList) {
			TKmEquipmentDetails equip_child = new TKmEquipmentDetails(teq);
			for (TKmChild tchild : mChildList) {
				if (tchild.id == teq.childId) {
					equip_child.setChild(tchild);
					break;
				}
			}
			equiplist.add(equip_child);
			curr_equip = equiplist.get(0);
		}
		AppContext.getInstance().saveObject("KmEquip_Child_List", equiplist);
		AppContext.getInstance().saveObject("KmEquip_Child", curr_equip);
		ConstantValue.KmEquip_Child_List = equiplist;
		System.out.println("ConstantValue.KmEquip_Child_List==SIZE=="+ConstantValue.KmEquip_Child_List.size());
		ConstantValue.KmEquip_Child = curr_equip;
		System.out.println("ConstantValue.KmEquip_Child==ID="+ConstantValue.KmEquip_Child.getId());
	}
}
