/*
 * Runs a background job and hands its outcome back through a Handler. run() calls DoWork on the
 * worker thread and turns its result or exception into a message code for mBaseHandler. The
 * handler shows toasts, opens or closes the progress dialog, and calls DoResult or DoException on
 * the thread whose looper it was built with. Subclasses supply the four abstract hooks and must
 * assign kmclient inside DoWork, because run() closes it after every outcome.
 */
package com.sytevo.parent.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmExceptionType;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;
import com.sytevo.parent.widget.MyProgressDialog;
import com.sytevo.parent.widget.MyToast;

/**
 *******************************************************************************
 * @类名:	 BaseRunnable
 * @包名:	 com.sytevo.parent.api
 * @备注:  子线程的基类。
 *******************************************************************************
 */
public abstract class BaseRunnable implements Runnable {
	/**
	 * Used for preferences, dialogs and toasts; the handler may replace it with the current
	 * activity when it handles message 17.
	 */
	public Context context;
	/**
	 * Set by the subclass in DoWork; run() calls close() on it once the outcome message has been
	 * posted.
	 */
	public KmServiceClient kmclient;
	/**
	 * Only touched inside the handler: message 0 replaces it and message 1 dismisses it.
	 */
	private MyProgressDialog mProgressDialogLoading;

	public BaseRunnable(Context context) {
		this.context = context;
	}

	 /**
	 ******************
	 * @备注：定义异常接口
	 ******************
	 */
	 public void DoException(int type){
		 	// Type 4 marks the user as logged out; the kmp_onlogin_page flag lets message 17
		 	// (login) be posted only while that flag is still false, so repeated type-4 calls do
		 	// not stack login screens.
		 	if(type==4){
		 		SharedPreferences sPreferences= context.getSharedPreferences("kmp_data", Context.MODE_PRIVATE);
		 		SharedPreferences.Editor editor=sPreferences.edit();
		 		editor.putBoolean("kmp_islogin", false);
		 		boolean onlogin=sPreferences.getBoolean("kmp_onlogin_page",false);
		 		if(onlogin==false){
		 			//加入界面是否在登录界面判断
		 			editor.putBoolean("kmp_onlogin_page", true);
			 		mBaseHandler.sendEmptyMessage(17);
		 		}
		 		// The putBoolean calls above are only staged until this commit, so the read of
		 		// kmp_onlogin_page sees the stored value, not the one just staged.
		 		editor.commit();
		 	}else{
		 		// Every type except 4 reaches DoError; type 2 (no network) also triggers
		 		// NoNetworkException afterwards.
		 		DoError(type);
		 		if(type==2){
		 			NoNetworkException();
		 		}
		 	}
	 }
	 
	 /**
	 ******************
	 * @备注：定义UI的等待和关闭等待
	 ******************
	 */
	public Handler mBaseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
            case 135441:// 重新启动首页
                context
                        .startActivity(new Intent(context, IndexActivity.class));
                break;
			case 0:// 显示等待框
				// Any earlier dialog is dismissed and dropped first, so a second message 0 never
				// leaves two dialogs on screen.
				if (mProgressDialogLoading != null) {
					if (mProgressDialogLoading.isShowing()) {
						mProgressDialogLoading.dismiss();
					}
					mProgressDialogLoading = null;
				}
				mProgressDialogLoading = new MyProgressDialog(context ,R.style.myDialogTheme2);
				mProgressDialogLoading.setIndeterminate(true);
				mProgressDialogLoading.setCancelable(false);
				mProgressDialogLoading.show();
				// Any key press dismisses the dialog even though it is not cancelable; returning
				// false leaves the key event to normal handling.
				mProgressDialogLoading
						.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode,
									KeyEvent event) {
								dialog.dismiss();
								return false;
							}
						});
				break;
			case 1: // 取消等待框
				if (mProgressDialogLoading != null) {
					if (mProgressDialogLoading.isShowing())
						mProgressDialogLoading.dismiss();
				}
				break;
			case 15: // 网络未连接
				MyToast.makeText(
						context,
						R.string.network_not_connected, 0)
						.show();
				// Each failure branch queues message 1 to close the dialog, then reports type 2, 3
				// or 1 through DoException.
				mBaseHandler.sendEmptyMessage(1);
				DoException(2);
				break;
			case 16: // 具体错误提示
				String why = (String) msg.obj;
				MyToast.makeText(context,why,0).show();
				mBaseHandler.sendEmptyMessage(1);
				DoException(3);
				break;
			case 17:// 未登录或登录过期
				// A runnable built on the application context opens the login over the screen in
				// front, and returns there afterwards.
				if (!(context instanceof Activity)) {
					context = AppManager.getAppManager().currentActivity();
				}
				MyToast.makeText(context, "未登录或登陆过期！！",0).show();
				AppContext.getInstance().logOut();
				// The cast needs an Activity, which the replacement above supplies when the
				// runnable was built on a non-activity context.
				ApiClient.getInstance().Alibblogin(mBaseHandler,(Activity)context);
				break;
			case 2:
				Object object = msg.obj;
				// DoResult runs before message 1 is queued, so the dialog stays open until the
				// result has been handled.
				DoResult(object);
				mBaseHandler.sendEmptyMessage(1);
				break;
			case 3:// 其他异常
				ToastUtil.showShortToast(context, "堵车，请稍后再试");
				mBaseHandler.sendEmptyMessage(1);
				DoException(1);
				break;
			default:
				break;
			}
		}
	};

	 public abstract Object DoWork() throws  NoNetWorkException, TKmException,Exception;

	 public abstract void DoResult(Object object);

	 public abstract void DoError(int type);

	 public abstract void NoNetworkException();

	@Override
	public void run() {
		// A single Message carries either the result (code 2) or the server's error text (code
		// 16).
		Message message=new Message();
		try {
			Object object = DoWork();
			message.obj=object;
			message.what=2;
			mBaseHandler.sendMessage(message);
		} catch (NoNetWorkException e) {
			mBaseHandler.sendEmptyMessage(15);
		}catch (TKmException e) {
			message.obj=e.getWhy();
			message.what=16;
			mBaseHandler.sendMessage(message);
			// For login or authorization errors DoException(4) runs right here on the worker
			// thread, in addition to the toast for message 16.
			if(e.getWhatOp()==TKmExceptionType.UNLOGIN||e.getWhatOp()==TKmExceptionType.UNAUTHORIZED){
				DoException(4);
			}
		}catch(Exception e){
			if(e instanceof TKmException){
				TKmException exp=(TKmException)e;
				message.obj=exp.getWhy();
				message.what=16;
				mBaseHandler.sendMessage(message);
			}else{
				e.printStackTrace();
				Log.i("error base", "---error base--------");
				mBaseHandler.sendEmptyMessage(3);
			}
			
		}
		kmclient.close();
	}

	
}
