/*
 * A process-wide singleton that handles VIP state, dialogs, equipment data and login for the
 * parent app. A VIP expiry time in epoch milliseconds is kept in a per-user ACache, and an IS_VIP
 * flag is re-derived from it whenever the time is saved or read. updateChildEquipment and login
 * each run a BaseRunnable on a new thread: DoWork calls the ParentService client, and DoResult
 * reports back through the caller's Handler with fixed message codes. initEquipment turns the
 * child and equipment lists into TKmEquipmentDetails entries and publishes them, with the selected
 * entry, in ConstantValue statics. Alibblogin shows the OpenAccount no-password login, and its
 * success callback chains into the server login and the IM login.
 */
package com.sytevo.parent.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.LayoutMapping;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.ui.NoPasswordLoginActivity;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppInfo;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.settings.CustomLoginActivity;
import com.sytevo.parent.activity.settings.UpgradeActivity;
import com.sytevo.parent.beans.TKmEquipmentDetails;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.dialog.VipDialog;
import com.sytevo.parent.util.ACache;
import com.sytevo.parent.util.MD5Utils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ApiClient {

	/**
	 * Created on the first call to getInstance and reused for the rest of the process.
	 */
	private static ApiClient instance;
	/**
	 * Replaced by the worker in updateChildEquipment; initEquipment works on the lists passed to
	 * it, not on these fields.
	 */
	private List<TKmChild> mChildList=new ArrayList<TKmChild>();
	private List<TKmEquipment> mEquipList=new ArrayList<TKmEquipment>();
	/**
	 * Keys inside the per-user cache from getUserInfoACache: the VIP flag, a marker that an expiry
	 * was ever stored, and the expiry time itself.
	 */
	private static final String IS_VIP="is_km_vip";
	private static final String HAS_VIP_CACHE="km_has_vip_cache";
	private static final String VIP_TIME="km_vip_time";
	private ApiClient(){

	}

	public static ApiClient getInstance(){
		if(instance==null){
			synchronized(ApiClient.class){
				if(instance==null){
					instance=new ApiClient();
				}
			}
		}
		return instance;
	}


	/**
	 * The cache name ends with the signed user's id, so user 7 uses "km_vip_user_7" and each
	 * account keeps its own VIP entries. ConstantValue.KmUser must be set before any VIP method
	 * runs, because getUserid is called on it.
	 */
	private ACache getUserInfoACache(){
		return AppContext.getInstance().getACacheInstance("km_vip_user_"+ConstantValue.KmUser.getUserid());
	}

	/**
	 * 缓存用户VIP状态
	 */
	public void saveUserVipTime(long time){
		// Sets HAS_VIP_CACHE so isInit reports true from now on. The flag compares the expiry with
		// the current time: an expiry one hour ahead stores IS_VIP true, and one in the past
		// stores false.
		getUserInfoACache().put(VIP_TIME, time);
		getUserInfoACache().put(HAS_VIP_CACHE, true);
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		long curr=date.getTime();
		if(time>curr){
			getUserInfoACache().put(IS_VIP,true);
		}else{
			getUserInfoACache().put(IS_VIP,false);
		}
	}

	/**
	 * Returns false when no flag has been stored. The flag changes only in saveUserVipTime and
	 * getUserVipTime, so it stays true after expiry until one of those runs again.
	 */
	public boolean isVip(){
		boolean isVip = false;
		if(getUserInfoACache().getAsObject(IS_VIP)!=null){
			isVip = (Boolean)getUserInfoACache().getAsObject(IS_VIP);
		}

		return isVip;
	}

	public boolean isInit(){
		boolean isInit = false;
		if(getUserInfoACache().getAsObject(HAS_VIP_CACHE)!=null){
			isInit = (Boolean)getUserInfoACache().getAsObject(HAS_VIP_CACHE);
		}

		return isInit;
	}

	/**
	 * Returns "0天" when the expiry has passed or was never stored. Otherwise it builds HTML with
	 * bold orange numbers. For example, 106,200,000 ms left gives day 1 and hours (106,200,000 −
	 * 86,400,000) / 3,600,000 = 5, so the text is "1天5小时". With under an hour left, both parts are
	 * skipped and the result is empty.
	 */
	public String getVipRemainDayStr(long userid){
		long viptime=getUserVipTime(userid);
		String remainday="0天";

		Calendar cal = Calendar.getInstance();

		Date date = cal.getTime();
		long curr=date.getTime();

		if(viptime>curr){
			remainday="";
			long remain=viptime-curr;
			int day=(int) (remain/(1000*60*60*24));
			// The 1000L makes day * 86,400,000 a long product, which avoids int overflow once day
			// reaches 25.
			int hours=(int) ((remain-day*(1000L*60*60*24))/(1000*60*60));
			if(day>0){
				remainday=remainday+"<font color='#FF8900'><b>"+day+"</b></font>天";
			}
			if(hours>0){
				remainday=remainday+"<font color='#FF8900'><b>"+hours+"</b></font>小时";
			}
		}
		return remainday;
	}

	/**
	 * Uses truncating division, so 23 hours left gives 0 days.
	 */
	public int getVipRemainDays(long userid){
		long viptime=getUserVipTime(userid);
		int remainday=0;
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		long curr=date.getTime();
		if(viptime>curr){
			long remain=viptime-curr;
			remainday=(int)(remain/(1000*60*60*24));
		}
		return remainday;
	}

	/**
	 * Clears the whole cache for this user, which removes all three VIP keys at once.
	 */
	public void clearVipCache(){
		getUserInfoACache().clear();
	}

	/**
	 * Also rewrites IS_VIP from the stored time, so calling either remaining-time method refreshes
	 * what isVip later returns.
	 */
	private long getUserVipTime(long userid){
		long time=0;
		if(getUserInfoACache().getAsObject(VIP_TIME)!=null){
			time=(Long)getUserInfoACache().getAsObject(VIP_TIME);
		}
		long curr=new Date().getTime();
		if(time>curr){
			getUserInfoACache().put(IS_VIP, true);
		}else{
			getUserInfoACache().put(IS_VIP, false);
		}
		return time;
	}



	/**
	 * The "是" button opens UpgradeActivity and the "否" button only dismisses the dialog.
	 */
	public void showVipDialog(Context context) {

		VipDialog.Builder builder = new VipDialog.Builder(context);

		builder.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(context, UpgradeActivity.class));
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}


	/**
	 * Offers to leave the demo data: "前往" goes through goLoginOrAddchild, and "取消" only dismisses.
	 */
	public void showAddChildDialog(final Activity context) {

		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setTitle("演示数据");
		builder.setMessage(R.string.tips_demo_data_addchild);
		builder.setPositiveButton("前往", new android.content.DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				goLoginOrAddchild(context);
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * Starts IndexActivity with the int extra "type" set to 3.
	 */
	public void goLoginOrAddchild(Activity context){
		Intent loginOradd=new Intent(context,IndexActivity.class);
		loginOradd.putExtra("type", 3);
		context.startActivity(loginOradd);
	}

	/**
	 * Builds the same VipDialog, with the same buttons and actions, as showVipDialog.
	 */
	public void showLoginTipsDialog(Context context){
		VipDialog.Builder builder = new VipDialog.Builder(context);

		builder.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(context, UpgradeActivity.class));
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * The worker replaces mChildList and mEquipList for the user that getSignUser(userTrue)
	 * returns. Because 1001 is non-null, DoResult always goes on to check the equipment. Only when
	 * there is at least one equipment does it set DemoData, true exactly when the user is
	 * DEMO_USER_ID, and send 200977 if a handler was given. An empty list changes nothing and
	 * sends no message.
	 */
	public void updateChildEquipment(final Context context,final boolean userTrue,final Handler handler){
		BaseRunnable getCHild_equipRunnable = new BaseRunnable(context){

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,Exception {

				kmclient = new KmServiceClient();
				ParentService.Client client = kmclient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(userTrue);
				mChildList = client.getChildList(user);

				mEquipList = client.getAllEquipment(user);

				return 1001;
			}

			@Override
			public void DoResult(Object object) {

				if (object!=null) {
					if(mEquipList.size()>0){
						if(AppContext.getInstance().getSignUser(userTrue).getUserid()!=AppContext.DEMO_USER_ID){
							ConstantValue.DemoData=false;
						}else{
							ConstantValue.DemoData=true;
						}
						if(handler!=null){
							handler.sendEmptyMessage(200977);
						}
					}
				}
			}

			@Override
			public void NoNetworkException() {

			}

			@Override
			public void DoError(int error) {
				if(error==1){
					System.out.println("195--apiclient");
				}
			}
		};
		Thread dowork = new Thread(getCHild_equipRunnable);
		dowork.start();
	}

	/**
	 * The demo user always stores an equipment count of 0. Any other user stores the size of
	 * mEquipList and gets DemoData true only when that list is empty.
	 */
	public void initEquipment(List<TKmChild> mChildList,List<TKmEquipment> mEquipList){

		//保存设备数
		if (AppContext.getInstance().getSignUser(true).getUserid()==AppContext.DEMO_USER_ID) {
			AppContext.getInstance().saveObject("KmEquip_Child_Num", 0);
		}else {
			if(mEquipList.size()>0){
				ConstantValue.DemoData=false;
			}else{
				ConstantValue.DemoData=true;
			}
			AppContext.getInstance().saveObject("KmEquip_Child_Num", mEquipList.size());
		}

		List<TKmEquipmentDetails> equiplist = new ArrayList<TKmEquipmentDetails>();
		TKmEquipmentDetails equip_child = new TKmEquipmentDetails();
		// 获取缓存的设备列表
		equiplist = (List<TKmEquipmentDetails>) AppContext.getInstance()
				.readObject("KmEquip_Child_List");

		// 获取缓存的选中的设备
		TKmEquipmentDetails curr_equip = (TKmEquipmentDetails) AppContext
				.getInstance().readObject("KmEquip_Child");

		// A cached list with no cached selection falls back to its first entry, or to none when it
		// is empty. The fallback is not saved back.
		if (equiplist != null) {
			// A cached selection wins over the first list entry.
			if (curr_equip != null) {
				ConstantValue.KmEquip_Child = curr_equip;

			} else if (!equiplist.isEmpty()) {
				curr_equip = equiplist.get(0);
			}

		} else {
			// 首次获取
			equiplist = new ArrayList<TKmEquipmentDetails>();

			// Each equipment is paired with the first child whose id equals its childId. An
			// equipment with no match is added with no child set.
			for (TKmEquipment teq : mEquipList) {
				// 给设备设置宝贝
				equip_child = new TKmEquipmentDetails(teq);
				for (TKmChild tchild : mChildList) {
					if (tchild.getId() == teq.getChildId()) {
						equip_child.setChild(tchild);
						break;
					}
				}
				equiplist.add(equip_child);

				// Reset on every pass, so after the loop it holds the first entry. When mEquipList
				// is empty the loop never runs, and curr_equip keeps whatever was read from the
				// cache.
				curr_equip = equiplist.get(0);
			}

			// Once saved, later calls take the cached branch, and the lists passed in only affect
			// the stored count and DemoData.
			AppContext.getInstance().saveObject("KmEquip_Child_List", equiplist);

			AppContext.getInstance().saveObject("KmEquip_Child", curr_equip);
		}
		// Runs on both branches; the selection stays null when neither the cache nor the list
		// supplied one.
		ConstantValue.KmEquip_Child_List = equiplist;
		ConstantValue.KmEquip_Child = curr_equip;
	}

	/**
	 * Both the custom and the SDK no-password login activities are mapped to the same layout
	 * before the login UI is shown. On success, the session's authorization code and login time go
	 * to login, and the OpenIM user id is stored and used for loginIM. On failure, only a message
	 * is logged.
	 */
	public void Alibblogin(final Handler mHandler,final Activity context){
		System.out.println("-----Alibblogin");
		/**
		 * 如果自定义LoginActivity UI，需要通过LayoutMapping告诉SDK。
		 */
		LayoutMapping.put(CustomLoginActivity.class, R.layout.ali_sdk_openaccount_no_password_login_km);

		OpenAccountUIService openAccountUIService = AlibabaSDK.getService(OpenAccountUIService.class);
		LayoutMapping.put(NoPasswordLoginActivity.class, R.layout.ali_sdk_openaccount_no_password_login_km);


		openAccountUIService.showNoPasswordLogin(context,CustomLoginActivity.class,new LoginCallback() {
			@Override
			public void onSuccess(OpenAccountSession session) {
				String uid = session.getUserId();
				System.out.println("--session.getUserId()--"+uid);
				long logintime = session.getLoginTime();
				session.getUser();
				String authToken = session.getAuthorizationCode();
				login(authToken,logintime,mHandler,context);
				ConstantValue.isRefresh_main=true;

				// getIMKitInstance reads this id back when the stored login type is 1.
				AppContext.getInstance().saveObject("openim_userid", session.getUserId());

				ApiClient.getInstance().loginIM(uid);
			}

			@Override
			public void onFailure(int code, String msg) {
				//登录失败
				System.out.println("---onFailure");
			}
		});

	}


	/**
	 * The checksum covers the auth token, the login time and the app version, and is sent with
	 * them to loginV2. The handler gets 135441 after the user is saved and IM login starts, 135442
	 * for a null user and 100004 on error. With no network, only a toast is shown.
	 */
	private void login(final String authToken,final long logintime, final Handler mHandler, final Context context){

		BaseRunnable loginRunnable = new BaseRunnable(context){

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,Exception {

				kmclient = new KmServiceClient();
				ParentService.Client client=kmclient.open(context);
				String checksum=MD5Utils.md5ByHex4Checksum(authToken,logintime,AppInfo.versionName );
				System.err.println("login-------"+AppInfo.source+"==="+AppInfo.versionName);
				TKmUser loginUser=client.loginV2(authToken,checksum, logintime, AppInfo.source, AppInfo.versionName, ConstantValue.inviteCode);
				return loginUser;
			}

			@Override
			public void DoResult(Object object) {

				if(object!=null){
					TKmUser dbuser=(TKmUser)object;
					if(dbuser!=null){
						AppContext.getInstance().saveLoginInfo(dbuser,authToken);
						AppContext.getInstance().loginIM();
						mHandler.sendEmptyMessage(135441);
					}
				}else{
					mHandler.sendEmptyMessage(135442);
				}
			}
			@Override
			public void NoNetworkException() {

				ToastUtil.showShortToast(context, "请检查网络是否连接");
			}

			@Override
			public void DoError(int error) {
				mHandler.sendEmptyMessage(100004);
			}
		};
		Thread dowork = new Thread(loginRunnable);
		dowork.start();

	}

	/**
	 * 登录ali IM
	 * @param userid 百川IM用户ID
	 */
	public void loginIM(String userid){
		// When no kit is returned, the method leaves before any login is tried. IM login results
		// are only logged.
		YWIMKit mIMkit =  YWAPI.getIMKitInstance(userid, "YOUR_OPENIM_APP_KEY");
		System.out.println("----手机号登陆--2222-");
		if (mIMkit!=null){
			mIMkit.setEnableNotification(false);
		}
		if (mIMkit==null){
			return;
		}

		IYWLoginService loginService = mIMkit.getLoginService();

		loginService.login(null, new IWxCallback() {
			@Override
			public void onSuccess(Object... arg0) {
				System.out.println("IM登录-手机号2222");
			}

			@Override
			public void onProgress(int arg0) {
				System.out.println("IM登录-手机号2222-onProgress-arg0:"+arg0);
			}

			@Override
			public void onError(int errCode, String description) {
				//如果登录失败，errCode为错误码,description是错误的具体描述信息
				System.out.println("IM登录失败-手机号-errCode:"+errCode+",description:"+description);
			}
		});

	}

	/**
	 * Login type 1 takes the kit for the stored "openim_userid". Any other or missing type takes
	 * the no-argument kit. The null check comes before the int cast, so a missing value is never
	 * unboxed.
	 */
	public YWIMKit getIMKitInstance(){

		YWIMKit mIMkit;

		if (AppContext.getInstance().readObject(ConstantValue.KEY_LOGINTYPE)!=null&&(int)AppContext.getInstance().readObject(ConstantValue.KEY_LOGINTYPE)==1) {
			//三方账号
			mIMkit =  YWAPI.getIMKitInstance((String) AppContext.getInstance().readObject("openim_userid"), "YOUR_OPENIM_APP_KEY");
		}else{
			mIMkit =  YWAPI.getIMKitInstance();
		}

		return mIMkit;
	}

}
