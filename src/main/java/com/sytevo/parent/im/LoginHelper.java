/*
 * Manages one shared IM kit for the app. initSDK reads the stored auto-login user id and app key;
 * only when both are non-empty does it create the kit and attach a connection listener. It then
 * calls YWAPI.init for the online or pre environments. Login and logout work only after a kit
 * exists, and the listener records a kicked-offline state on the same singleton.
 */
package com.sytevo.parent.im;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.tcms.env.EnvManager;
import com.alibaba.tcms.env.TcmsEnvType;
import com.sytevo.parent.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginHelper {

    /**
     * Created eagerly, so getInstance always returns this one object.
     */
    private static LoginHelper sInstance = new LoginHelper();

    /**
     * Passed to YWAPI.init; the kit itself is built from the stored app key instead.
     */
    public static String APP_KEY = "YOUR_APP_KEY";

    private YWIMKit mIMKit;
    /**
     * A single listener object, so addConnectionListener can remove and re-add it without
     * registering duplicates.
     */
    private YWConnectionListenerImpl mYWConnectionListenerImpl = new YWConnectionListenerImpl();

    public static LoginHelper getInstance() {
        return sInstance;
    }

    private List<Map<YWTribe, YWTribeMember>> mTribeInviteMessages = new ArrayList<Map<YWTribe, YWTribeMember>>();

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    public void setIMKit(YWIMKit imKit) {
        this.mIMKit = imKit;
    }

    public void initIMKit(String userId, String appKey) {
        // Replaces any earlier kit; the listener is then attached to the new kit's core.
        mIMKit = YWAPI.getIMKitInstance(userId.toString(), appKey);
        addConnectionListener();
    }

    /**
     * Starts idle and becomes disconnect only through the connection listener.
     */
    private YWLoginState mAutoLoginState = YWLoginState.idle;

    public YWLoginState getAutoLoginState() {
        return mAutoLoginState;
    }

    public void setAutoLoginState(YWLoginState mAutoLoginState) {
        this.mAutoLoginState = mAutoLoginState;
    }

    private Application mApp;

    public void initSDK(Application application) {
        mApp = application;

        String userId = IMAutoLoginInfoStoreUtil.getLoginUserId();
        String appkey = IMAutoLoginInfoStoreUtil.getAppkey();
        System.out.println("-initSDK-1-userId:" + userId + ",appkey" + appkey);

        // If nothing was stored, for example on a first run, the kit stays null and the login
        // methods do nothing until initIMKit is called.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(appkey)) {
            System.out.println("-initSDK-2-");
            getInstance().initIMKit(userId, appkey);
            NotificationInitHelper.init();
        }

        TcmsEnvType envType = EnvManager.getInstance().getCurrentEnvType(mApp);

        // Other environment types skip YWAPI.init entirely.
        if (envType == TcmsEnvType.ONLINE || envType == TcmsEnvType.PRE) {
            YWAPI.init(mApp, APP_KEY);
        }

        // Runs whether or not stored credentials were found.
        NotificationInitHelper.init();
    }

    private void sendAutoLoginState(YWLoginState state) {
    }

    public void login(IWxCallback callback) {

    }

    public void login(final String userid, String password, String appKey, IWxCallback callback) {
        // Without a kit this returns silently and the callback is never invoked.
        if (null != mIMKit) {
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, password);
            // An empty app key forces server type 0 and plain password type; a non-empty key keeps
            // the parameter defaults.
            if (TextUtils.isEmpty(appKey)) {
                loginParam.setServerType(0);
                loginParam.setPwdType(YWPwdType.pwd);
            }
            IYWLoginService mLoginService = mIMKit.getLoginService();
            mLoginService.login(loginParam, callback);
        }

    }

    private void addConnectionListener() {
        if (null != mIMKit) {
            YWIMCore imCore = mIMKit.getIMCore();
            // Removing before adding keeps exactly one registration even when initIMKit runs
            // several times.
            imCore.removeConnectionListener(mYWConnectionListenerImpl);
            imCore.addConnectionListener(mYWConnectionListenerImpl);
        }

    }

    private class YWConnectionListenerImpl implements IYWConnectionListener {
        @Override
        public void onDisconnect(int code, String info) {
            // Other disconnect codes are ignored.
            if (code == -3) {
                //被踢下线
                sendAutoLoginState(YWLoginState.disconnect);
                // Stored on the singleton so callers of getAutoLoginState see disconnect.
                LoginHelper.getInstance().setAutoLoginState(YWLoginState.disconnect);
                Toast.makeText(AppContext.getContextObject(), "被踢下线", Toast.LENGTH_LONG).show();
                YWLog.i("LoginSampleHelper", "被踢下线");
            }
        }

        @Override
        public void onReConnecting() {
        }

        @Override
        public void onReConnected() {
        }
    }

    /**
     * Does nothing without a kit, and the logout result is discarded because every callback method
     * is empty.
     */
    public void loginOut() {
        if (null != mIMKit) {
            IYWLoginService mLoginService = mIMKit.getLoginService();
            mLoginService.logout(new IWxCallback() {

                @Override
                public void onSuccess(Object... arg0) {
                }

                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int arg0, String arg1) {
                }
            });
        }
    }
}
