/*
 * Settings screen whose child-list, about, help, logout and back buttons all go through one
 * onClick switch. Logout clears both local preference files and the VIP cache, then writes one
 * flag back. It then signs out of the Alibaba OpenAccount service, opens the login screen and
 * finishes the activities tracked by AppManager.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.ApiClient;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	ImageButton mBtnback;
	Button mBtnMychilds, mBtnaboutme, mBtnHelp, mBtnLogout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		initView();
		initEvents();
	}

	private void initView() {
		mBtnMychilds = (Button) findViewById(R.id.id_btn_mychilds);
		mBtnaboutme = (Button) findViewById(R.id.id_btn_aboutme);
		mBtnHelp = (Button) findViewById(R.id.id_btn_help);
		mBtnLogout = (Button) findViewById(R.id.id_btn_logout);
		mBtnback = (ImageButton) findViewById(R.id.id_btn_back);
	}
	private void initEvents() {
		mBtnMychilds.setOnClickListener(this);
		mBtnaboutme.setOnClickListener(this);
		mBtnHelp.setOnClickListener(this);
		mBtnLogout.setOnClickListener(this);
		mBtnback.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent details;
		switch (v.getId()){
			case R.id.id_btn_back:
				finish();
				break;
			case R.id.id_btn_mychilds://我的小孩
				details = new Intent(this, ChildsActivity.class);
				// Opened for a result with request code 1001. onActivityResult here only forwards
				// to super, so the result is not used in this class.
				startActivityForResult(details, 1001);
				break;
			case R.id.id_btn_aboutme://关于
				details = new Intent(this, AboutActivity.class);
				startActivity(details);
				break;
			case R.id.id_btn_help://帮助
				details = new Intent(this, HelpActivity.class);
				// The help screen receives the extra "type" with value 2.
				details.putExtra("type", 2);
				startActivity(details);
				break;
			case R.id.id_btn_logout://退出
				logOut();
				break;
		}
	}

	/**
	 * 退出登录
	 */
	private void logOut(){
		//清除用户信息 清除设备信息
		clearKmUser();
		clearKmEquip_Child();
		// VIP状态清空
		ApiClient.getInstance().clearVipCache();

		// This must run after clearKmUser: clear() has just wiped kmp_data, so kmp_firstuse is
		// written back afterwards as false. Swapping the order would erase the flag again.
		SharedPreferences perPreferences = getSharedPreferences("kmp_data", MODE_PRIVATE);
		SharedPreferences.Editor editor = perPreferences.edit();
		editor. putBoolean("kmp_firstuse", false);
		// commit writes synchronously, so the flag is stored before the login screen is started.
		editor. commit();

		logoutIm();

        //跳到登录界面
        Intent login = new Intent(this, KmLoginActivity.class);
        startActivity(login);
        AppManager.getAppManager().finishAllActivity();
        finish();
	}

	private void logoutIm(){
		// Both logout callbacks are empty, and logOut goes on to the login screen without checking
		// the sign-out result.
		OpenAccountService openAccountService = AlibabaSDK.getService(OpenAccountService.class);
		openAccountService.logout(this, new LogoutCallback() {
			@Override
			public void onSuccess() {
			}
			@Override
			public void onFailure(int code, String message) {
			}
		});
	}
	/**
	 * 退出登录后清除用户信息
	 */
	private void clearKmUser(){
		// Removes every key in kmp_data, the same file that logOut writes kmp_firstuse to straight
		// afterwards.
		SharedPreferences sharedPreferences = getSharedPreferences("kmp_data", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}
	private void clearKmEquip_Child(){
		// Wipes the separate kmp_data_cache file the same way, with clear followed by a
		// synchronous commit.
		SharedPreferences sharedPreferences = getSharedPreferences("kmp_data_cache", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}
}
