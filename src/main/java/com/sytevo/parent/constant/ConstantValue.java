/*
 * Static values shared across the app: server and feed addresses, compile-time switches, and
 * mutable session state such as the signed user, token, selected device and device lists.
 * AppContext fills KmUser and KmLoginUserToken at start-up and on login and logout, and clears the
 * device fields.
 */
package com.sytevo.parent.constant;

import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmAppUsage;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmTimeStatistics;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.beans.TKmEquipmentDetails;

import java.util.List;
import java.util.Map;

/**
 * 全局常量与运行时共享状态
 */
public class ConstantValue {

	/** ParentService address; tests and the start point it at this machine's server. */
	public static String SERVER_HOST = "127.0.0.1";
	/**
	 * Used with SERVER_HOST by KmServiceClient for the Thrift socket.
	 */
	public static int SERVER_PORT = 9090;
	/** Version file the update check reads. */
	public static String UPDATE_URL = "http://static.example/parent/version.properties";
	/** Education news feed. */
	public static String EDU_FEED_URL = "http://static.example/edu/2026feed.xml";

	/**
	 * When true, AppContext.loginIM adds the prefix "test" to the IM user id.
	 */
	public static final boolean local_server = false;
	/**
	 * Chooses where loginIM gets its IM kit: LoginHelper when true, ApiClient when false.
	 */
	public static final boolean DemoInit = false;
	public static final String KEY_LOGINTYPE = "km_login_type";
	public static final int maxlenth_devname = 12;

	/** Show the demo account's data instead of the parent's own. */
	public static boolean DemoData = false;
	public static TKmUser KmUser;
	public static String KmLoginUserToken;
	/**
	 * The device currently selected; ScreenActivity sends its id, and clearKmEquip_Child resets it
	 * to null.
	 */
	public static TKmEquipmentDetails KmEquip_Child;
	public static List<TKmEquipmentDetails> KmEquip_Child_List;
	public static int KmEquip_Child_Num = 0;
	public static TKmChild KmChild;
	public static TKmChild KmEditChild;
	public static TKmChild KmBindChild;
	public static TKmEquipment KmEquipment;
	public static Map<String, TKmChild> KmMap_Child;
	public static Map<String, TKmEquipment> KmMap_Equipment;
	public static List<Long> KmAppIdList;
	public static List<TKmAppInfo> appInfoList;
	public static TKmAppUsage lastAppUsage;
	public static List<TKmTimeStatistics> timeStatisticList;
	/**
	 * ScreenActivity refuses a screenshot request while this is false.
	 */
	public static boolean equipOnline = false;
	public static boolean isRefresh_main = false;
	public static int backStatus = 0;
	public static String inviteCode = "";
	public static int screenWidth = 0;
}
