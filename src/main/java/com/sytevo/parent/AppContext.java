/*
 * Application subclass that stores itself in a static field during onCreate, sets up image
 * loading, the IWXAPI and the IM SDK, and then restores the saved user and token into
 * ConstantValue. Login state lives in the "kmp_data" preferences. Arbitrary objects go to
 * "kmp_data_cache". Both pass through encode and decode, which turn Java serialization bytes into
 * Base64 text and back. saveLoginInfo and logOut keep the preferences and
 * ConstantValue.KmUser/KmLoginUserToken in step, so screens can read the user from ConstantValue
 * without decoding again. getInstance returns null until onCreate has run.
 */
package com.sytevo.parent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.im.InitHelper;
import com.sytevo.parent.im.LoginHelper;
import com.sytevo.parent.util.ACache;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 全局应用程序类：保存登录信息、对象缓存，并初始化图片加载与IM。
 */
public class AppContext extends Application {

	/** The demo account every logged-out screen shows. */
	public static final long DEMO_USER_ID = 2000L;
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	private static AppContext instance;
	public static IWXAPI api;

	public static AppContext getInstance() {
		return instance;
	}

	public static Context getContextObject() {
		return instance.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so any code reached from the calls below can already use getInstance.
		instance = this;
		AppInfo.init(this);
		// ImageLoader is a process-wide singleton, so it is initialised only when nothing has set
		// it up yet.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
		api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
		api.registerApp(WX_APP_ID);
		InitHelper.initYWSDK(this);
		// getSignUser(true) gives the stored login user when logged in and decodable, otherwise
		// the demo user 2000, so KmUser is set even on a fresh install.
		ConstantValue.KmUser = getSignUser(true);
		// Null while logged out, because logOut removes "kmp_token".
		ConstantValue.KmLoginUserToken = getData().getString("kmp_token", null);
	}

	private SharedPreferences getData() {
		return getSharedPreferences("kmp_data", Context.MODE_PRIVATE);
	}

	private SharedPreferences getCache() {
		return getSharedPreferences("kmp_data_cache", Context.MODE_PRIVATE);
	}

	public boolean isLogin() {
		return getData().getBoolean("kmp_islogin", false);
	}

	/**
	 * The user whose data is shown: real is the logged-in parent (the demo account while nobody is
	 * logged in), otherwise the demo account. Never null.
	 */
	public TKmUser getSignUser(boolean real) {
		// Example: "kmp_islogin" is true but "kmp_user" is missing or no longer deserialises, so
		// getLoginUser returns null and control falls through to the demo user.
		if (real && isLogin()) {
			TKmUser user = getLoginUser();
			if (user != null) {
				return user;
			}
		}
		return new TKmUser(DEMO_USER_ID, "");
	}

	public TKmUser getLoginUser() {
		// Null when nothing is stored, or when the stored text cannot be decoded back into an
		// object.
		return (TKmUser) decode(getData().getString("kmp_user", null));
	}

	public void saveLoginInfo(TKmUser user, String token) {
		// A null user is ignored: nothing is written and ConstantValue is left unchanged.
		if (user == null) {
			return;
		}
		// commit writes synchronously, so the login is on disk before the globals below change;
		// "kmp_onlogin_page" is reset to false at the same time.
		getData().edit().putString("kmp_user", encode(user)).putString("kmp_token", token)
				.putBoolean("kmp_islogin", true).putBoolean("kmp_onlogin_page", false).commit();
		ConstantValue.KmUser = user;
		ConstantValue.KmLoginUserToken = token;
		// The logged-out demo mode and its device selection end; Home decides again from the
		// parent's own devices.
		ConstantValue.DemoData = false;
		removeObject("KmEquip_Child");
		removeObject("KmEquip_Child_List");
	}

	public void logOut() {
		// Only the login keys are cleared, and the object cache in "kmp_data_cache" stays;
		// getSignUser(false) always returns the demo account, so KmUser is never left null.
		getData().edit().remove("kmp_user").remove("kmp_token").putBoolean("kmp_islogin", false).commit();
		ConstantValue.KmUser = getSignUser(false);
		ConstantValue.KmLoginUserToken = null;
	}

	/**
	 * Logs the parent into IM with its user id and sign; does nothing while logged out.
	 */
	public void loginIM() {
		TKmUser user = getLoginUser();
		if (!isLogin() || user == null) {
			return;
		}
		// DemoInit is a final false, so the kit comes from ApiClient; a null kit means IM is not
		// ready and the login is skipped.
		YWIMKit kit = ConstantValue.DemoInit ? LoginHelper.getInstance().getIMKit()
				: ApiClient.getInstance().getIMKitInstance();
		if (kit == null) {
			return;
		}
		IYWLoginService loginService = kit.getLoginService();
		String userid = Long.toString(user.getUserid());
		// With local_server set, user 2000 logs in to IM as "test2000"; otherwise it logs in as
		// "2000", and the user's sign serves as the password.
		loginService.login(YWLoginParam.createLoginParam(ConstantValue.local_server ? "test" + userid : userid,
				user.getSign()), new IWxCallback() {
			@Override
			public void onSuccess(Object... result) {
			}

			@Override
			public void onProgress(int progress) {
			}

			@Override
			public void onError(int code, String desc) {
				System.out.println("IM login failed " + code + " " + desc);
			}
		});
	}

	/**
	 * These cache methods are synchronized on this instance, so a read never overlaps a write or
	 * remove made from another thread.
	 */
	public synchronized void saveObject(String key, Object value) {
		getCache().edit().putString(key, encode(value)).commit();
	}

	public synchronized Object readObject(String key) {
		return decode(getCache().getString(key, null));
	}

	public synchronized void removeObject(String key) {
		getCache().edit().remove(key).commit();
	}

	/**
	 * Clears every key in the cache file, not just the device keys, and also resets the two
	 * in-memory device fields.
	 */
	public void clearKmEquip_Child() {
		getCache().edit().clear().commit();
		ConstantValue.KmEquip_Child = null;
		ConstantValue.KmEquip_Child_List = null;
	}

	public ACache getACacheInstance(String cacheName) {
		return ACache.get(this, cacheName);
	}

	/**
	 * A null value maps to null, and any failure while serializing (for example, a value that is
	 * not Serializable) also gives null.
	 */
	private static String encode(Object value) {
		if (value == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			// NO_WRAP keeps the text on one line; decode must use the same flag to read it back.
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Object decode(String text) {
		if (text == null) {
			return null;
		}
		try {
			// Bad Base64, a class that no longer matches, or any other read error gives null,
			// which callers treat the same as "nothing stored".
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}
}
