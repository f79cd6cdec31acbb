/*
 * Shows a QR code built from the login token, user id, the child id passed in the intent and the
 * current time, then waits for an instant-messaging push that reports the scan. initIm logs in,
 * picks the IM kit and registers one push listener; onResume repeats this, and onStop and
 * onDestroy remove the listener. When the latest message from the pushing contact holds a
 * customize object whose type is "1", the listener marks it read, posts 4097 to mHandler to open
 * the child-side settings screen, and starts a worker that reloads the user's children and
 * equipment into ConstantValue and the object cache. A child id that is not positive posts 100003
 * instead, which opens the child-info completion screen.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.IYWPushListener;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.beans.TKmEquipmentDetails;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.im.LoginHelper;
import com.sytevo.parent.util.CreateQRImage;
import com.sytevo.parent.util.MD5Utils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描二维码
 * 
 */
public class ChildBarcodeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * childId comes from the CHILD_ID extra and defaults to -1. onCreate accepts only values above
	 * 0; loadQRImage rejects only negative values.
	 */
	public static final String CHILD_ID = "childid";
	/**
	 * Tapping this image, like tapping mTvrefresh, redraws the code with a fresh timestamp.
	 */
	ImageView mIvbarCode;
	TextView mTvrefresh;
	long childId;
	ImageButton mBtnContactUs,mBtnBack;
	/**
	 * Written by getCHild_equipRunnable.DoWork and read by its DoResult, which joins each device
	 * to its child.
	 */
	List<TKmChild> mChildList;
    List<TKmEquipment> mEquipList;
    /**
     * Created once per activity instance, so later initIm calls register this same object again.
     */
    IYWPushListener pushListener;
    /**
     * Set once in initIm: the demo kit when ConstantValue.DemoInit is set, otherwise the API
     * client's kit.
     */
    YWIMKit mIMkit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.child_barcode);

		mIvbarCode = (ImageView) findViewById(R.id.id_iv_child_barcode);
		mIvbarCode.setOnClickListener(this);
		mTvrefresh = (TextView) findViewById(R.id.id_refresh);
		mTvrefresh.setOnClickListener(this);
		mBtnContactUs = (ImageButton) findViewById(R.id.id_btn_contact_us);
		mBtnContactUs.setOnClickListener(this);
		childId = getIntent().getLongExtra(CHILD_ID, -1);
		mBtnBack=(ImageButton) findViewById(R.id.id_btn_back);
        // The back button is shown only when ConstantValue.backStatus is positive.
        if(ConstantValue.backStatus > 0){
            mBtnBack.setVisibility(View.VISIBLE);
        }else {
            mBtnBack.setVisibility(View.GONE);
        }
        mBtnBack.setOnClickListener(this);
        // initIm is what sets mIMkit and pushListener, which onStop and onDestroy need in order to
        // remove the listener.
        initIm();
        if(childId > 0){
            System.out.println("childid--"+childId+"--user:"+ConstantValue.KmUser.userid+"--ChildInfo:"+ConstantValue.KmBindChild);
            // The payload includes System.currentTimeMillis, so each call yields a different code;
            // tapping refresh a second later draws a new image for the same child.
            String codeStr = MD5Utils.createChildInfo(ConstantValue.KmLoginUserToken,
                    ConstantValue.KmUser.userid, childId,System.currentTimeMillis());
            Bitmap codeImage = new CreateQRImage().createQRImage(codeStr);
            mIvbarCode.setImageBitmap(codeImage);

        }else{
            // A child id of 0, or -1 when the extra is missing, redirects to CompleteInfoActivity.
            mHandler.sendEmptyMessage(100003);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initIm();
    }

    /**
     * Unlike onCreate, this accepts 0, so only a negative id such as the -1 default redirects.
     */
    private void loadQRImage(long childid) {
        if(childid < 0){
            mHandler.sendEmptyMessage(100003);
        }else {
            System.out.println("----loadQRImage===="+childid);
            String codeStr = MD5Utils.createChildInfo(ConstantValue.KmLoginUserToken,
                    ConstantValue.KmUser.userid, childid,System.currentTimeMillis());
            Bitmap codeImage = new CreateQRImage().createQRImage(codeStr);
            mIvbarCode.setImageBitmap(codeImage);
        }
    }

    /**
     * Created on the UI thread, so the push listener and worker code post here to update views and
     * start activities.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Scan confirmed: open child-side settings and close this screen through
                // AppManager.
                case 4097:
                     Intent intent = new Intent(ChildBarcodeActivity.this, ChildSideSettingActivity.class);
                     // DemoData is cleared before leaving, as it is in the mark-read callback,
                     // and Home reloads to show the new device.
                     ConstantValue.DemoData = false;
                     ConstantValue.isRefresh_main = true;
                   startActivity(intent);
                   AppManager.getAppManager().finishActivity(ChildBarcodeActivity.class);
                    break;
                // Shows a toast asking the user to scan the code again.
                case 4098:
                    ToastUtil.showLongToast(ChildBarcodeActivity.this, "请重新扫描二维码");
                    break;
                case 100003:
                    // 没有有效的孩子ID，转去完善孩子信息
                    Intent addChild = new Intent(ChildBarcodeActivity.this, CompleteInfoActivity.class);
                    startActivity(addChild);
                    AppManager.getAppManager().finishActivity(ChildBarcodeActivity.class);
                    break;
            }
        }
    };

    /**
     * Logs in to IM on every call; the kit and listener are created only while still null.
     */
    private void initIm() {
		AppContext.getInstance().loginIM();
        if(mIMkit==null){
            mIMkit = ConstantValue.DemoInit ? LoginHelper.getInstance()
                    .getIMKit() : ApiClient.getInstance().getIMKitInstance();
        }
        if(pushListener == null){
            System.out.println("----init IYWPushListener--");
            pushListener = new IYWPushListener() {
                @Override
                public void onPushMessage(IYWContact contact, YWMessage message) {
                    try {
                        // The payload is read from the latest message in the sender's
                        // conversation, not from the message argument.
                        YWConversation conversation = mIMkit.getIMCore().getConversationService().getConversationByUserId(contact.getUserId());
                        System.err.println("conversation="+conversation);
                        YWMessage msg  = conversation.getLastestMessage();
                        String typeStr = msg.getContent();
                        System.err.println("----二维码--" + typeStr);
                        // The content must be JSON whose customize field is itself a JSON string;
                        // a customize string of {"type":"1"} passes the check below.
                        JSONObject jsonObject = new JSONObject(typeStr);
                        JSONObject customize = new JSONObject((String)jsonObject.get("customize"));
                        System.err.println("customize===" + customize);
                        String type = (String)customize.get("type");
                        System.err.println("type===" + type);
                        // Only type "1" is acted on; any other type is ignored.
                        if("1".equals(type)){
                            conversation.setMsgReadedStatusToServer(msg, new IWxCallback() {
                                @Override
                                public void onSuccess(Object... arg0) {
                                    System.out.println("----标记为已读："+msg.getMsgId());
                                    ConstantValue.DemoData = false;
                                }

                                @Override
                                public void onProgress(int arg0) {
                                }

                                @Override
                                public void onError(int arg0, String arg1) {
                                }
                            });
                            System.err.println("进入");
                            // The settings screen opens at once while the device and child lists
                            // reload in the background.
                            mHandler.sendEmptyMessage(4097);
                            new Thread(getCHild_equipRunnable).start();
                        }

                    } catch (JSONException e) {
                        // A parse failure, a missing conversation or message, or a non-string
                        // field is only printed, so a malformed push leaves this screen as it is.
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPushMessage(YWTribe tribe, YWMessage message) {

                }
            };
        }
        // Added on every initIm call; onStop and onDestroy remove it.
        mIMkit.getIMCore().getConversationService().addPushListener(pushListener);

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.id_btn_contact_us:
			// Opens a chat with the fixed support contact, choosing the kit the same way initIm
			// does.
			YWIMKit kit = ConstantValue.DemoInit ? LoginHelper.getInstance()
					.getIMKit() : ApiClient.getInstance().getIMKitInstance();
			final EServiceContact contact = new EServiceContact("苗苗技术支持",
					0);
			Intent intent_contact = kit.getChattingActivityIntent(contact);
			startActivity(intent_contact);
			break;
		// The image and the refresh text both redraw the code.
		case R.id.id_iv_child_barcode:
			loadQRImage(childId);
			break;
		case R.id.id_refresh:
			loadQRImage(childId);
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		//按下的如果是BACK
		System.out.println("finish--3");
		// Back finishes through AppManager, and the default key handling still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK){ 
			AppManager.getAppManager().finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

    /**
     * Fetches the signed-in user's children and equipment off the UI thread, then joins them in
     * DoResult.
     */
    private BaseRunnable getCHild_equipRunnable = new BaseRunnable(AppContext.getInstance()) {

        @Override
        public Object DoWork() throws NoNetWorkException, TKmException, Exception {
            KmServiceClient serviceClient = new KmServiceClient();
            kmclient = serviceClient;
            ParentService.Client client = serviceClient.open(context);
            TKmUser user = AppContext.getInstance().getSignUser(true);
            System.err.println(user);
            mChildList = client.getChildList(user);
            mEquipList = client.getAllEquipment(AppContext.getInstance().getSignUser(true));//根据用户ID从服务器段查找该用户下的设备列表集合
            System.out.println("--ChildBarcodeActivity-mEquipList:"+mEquipList);
            System.out.println("--ChildBarcodeActivity-mChildList:"+mChildList);
            return 0;
        }

        @Override
        public void DoResult(Object object) {
            List<TKmEquipmentDetails> equiplist = new ArrayList<TKmEquipmentDetails>();

            Message msg = new Message();
            Map<String, TKmChild> mapChild = new HashMap<String, TKmChild>();
            Map<String, TKmEquipment> mapEquip = new HashMap<String, TKmEquipment>();
            // Children are keyed by the string form of their id so each device can find its child
            // by childId; child 42 is stored under "42".
            for (TKmChild child : mChildList) {
                mapChild.put(Long.toString(child.id), child);
            }
            for (TKmEquipment equip : mEquipList) {
                System.out.println("0000");
                mapEquip.put(Long.toString(equip.id), equip);

                TKmEquipmentDetails curr_equip = new TKmEquipmentDetails(equip);
                // A device whose childId matches no child gets a null child.
                curr_equip.setChild(mapChild.get(Long.toString(equip.childId)));
                equiplist.add(curr_equip);
            }
            // The globals and saved objects are replaced only when at least one device came back;
            // an empty list leaves the previous ones in place.
            if (equiplist != null && equiplist.size() > 0) {
                ConstantValue.KmEquip_Child_List = equiplist;
                ConstantValue.KmMap_Child = mapChild;
                ConstantValue.KmMap_Equipment = mapEquip;
                AppContext.getInstance().saveObject("KmEquip_Child_List", equiplist);
                AppContext.getInstance().saveObject("KmMap_Child", ConstantValue.KmMap_Child);
                AppContext.getInstance().saveObject("KmMap_Equipment", ConstantValue.KmMap_Equipment);
                // Keeps the previously saved current device if there is one, otherwise falls back
                // to the first device in the list.
                ConstantValue.KmEquip_Child = (TKmEquipmentDetails) AppContext.getInstance().readObject("KmEquip_Child");
                if (ConstantValue.KmEquip_Child == null) {
                    ConstantValue.KmEquip_Child = equiplist.get(0);
                }
                msg.what = 4097;
            } else {
                msg.what = 4098;
            }
        }

        @Override
        public void DoError(int error) {
            // Error code 1 is only logged; other codes are ignored.
            if(error==1){
                System.out.println("203--ChildBarcodeActivity");
            }
        }

        @Override
        public void NoNetworkException() {
        }
    };

    /**
     * 初始化AppInfo组件信息
     */
    private void initAppInfos(){
        // Fetches app info for the current device only when the number of app ids differs from the
        // cached count.
        BaseRunnable initAppInfos = new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient serviceClient = new KmServiceClient();
                kmclient = serviceClient;
                ParentService.Client client = serviceClient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(true);
                // Needs ConstantValue.KmEquip_Child to be set before this runs.
                List<Long> appids = client.getEquipmentAllAPP(user,ConstantValue.KmEquip_Child.getId());
                Boolean hasChanged = false;//appids的数量是否变更
                // Five ids on the server against four cached triggers a full fetch; equal counts
                // skip it, even if the ids themselves differ.
                if(appids.size() != AppInfoUtil.getInstance().getAppInfoNum()) {
                    ConstantValue.appInfoList = client.getAppInfoByIDs(AppContext.getInstance().getSignUser(true), appids);
                    hasChanged = true;
                }
                return hasChanged;
            }

            @Override
            public void DoResult(Object object) {
                // The cache is rebuilt only when DoWork reported a change and the fetched list is
                // non-null.
                boolean isUpdate = (boolean)object;
                // 初始化缓存Apps,若有，并且AppID有变更，则更新缓存
                if(isUpdate && ConstantValue.appInfoList != null) {
                    AppInfoUtil.getInstance().initAppInfoCache(ConstantValue.appInfoList);
                    mHandler.sendEmptyMessage(0);//成功则回调OK
                }
            }

            @Override
            public void DoError(int error) {
                if(error==1){
                    System.out.println("254--ChildBarcodeActivity");
                }
            }

            @Override
            public void NoNetworkException() {
            }
        };

        new Thread(initAppInfos).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the listener while the screen is hidden; onResume adds it again.
        if(mIMkit != null && pushListener != null){
            mIMkit.getIMCore().getConversationService().removePushListener(pushListener);
            System.out.println("-onStop-removePushListener--");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mIMkit != null && pushListener != null){
            mIMkit.getIMCore().getConversationService().removePushListener(pushListener);
            System.out.println("-onDestroy-removePushListener--");
        }
    }
}
