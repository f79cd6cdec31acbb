/*
 * Shows the child-side setup screen. A phone-model control opens HelpActivity with type 1, a
 * contact button starts a customer-service chat, and the next button leaves setup for
 * IndexActivity carrying the "childid" extra. As on the download screen, the back arrow is visible
 * only while ConstantValue.backStatus is above zero. Both the arrow and the hardware back key
 * close the screen through AppManager.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.im.LoginHelper;

public class ChildSideSettingActivity extends BaseActivity implements
		View.OnClickListener {

	View mBtnSelphone;
	Button mBtnnext;
	ImageButton mBtnBack,mBtnContactUs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.child_side_setting);
		initView();
	}

	private void initView() {
		// The phone-model control is looked up as a plain View, so the layout may use any widget
		// type for it.
		mBtnSelphone = (View) findViewById(R.id.id_btn_phone_model);
		mBtnnext = (Button) findViewById(R.id.btn_next);
		
		mBtnBack=(ImageButton)findViewById(R.id.id_btn_back);
		mBtnContactUs=(ImageButton)findViewById(R.id.id_btn_contact_us);
		
		mBtnContactUs.setOnClickListener(this);
		
		if(ConstantValue.backStatus>0){
			mBtnBack.setVisibility(View.VISIBLE);
		}else{
			mBtnBack.setVisibility(View.GONE);
		}
		mBtnBack.setOnClickListener(this);
		mBtnSelphone.setOnClickListener(this);
		mBtnnext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.id_btn_back:
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.id_btn_contact_us:
			//阿里网站客服
			YWIMKit mIMKit =null;
			// Same kit choice as on the download screen: LoginHelper in demo mode, ApiClient
			// otherwise.
			if(ConstantValue.DemoInit){
				mIMKit = LoginHelper.getInstance().getIMKit();
			}else{
				mIMKit=ApiClient.getInstance().getIMKitInstance();
			}
	       //设置目标客服账号
	      EServiceContact contact = new EServiceContact("苗苗技术支持", 0);
	       Intent intent_contact = mIMKit.getChattingActivityIntent(contact);
	       startActivity(intent_contact);
	       break;
		case R.id.btn_next:
			long childid = getIntent().getLongExtra("childid", -1);
			System.out.println("setting--childid=" + childid);
			intent = new Intent(ChildSideSettingActivity.this,
					IndexActivity.class);
			intent.putExtra("childid", childid);
			// AppManager is asked to finish this screen before IndexActivity starts; childid is -1
			// if the extra was absent.
			AppManager.getAppManager().finishActivity();
			startActivity(intent);
			break;
		case R.id.id_btn_phone_model:
			intent = new Intent(ChildSideSettingActivity.this,
					HelpActivity.class);
			// HelpActivity reads the "type" extra, and this screen always sends 1.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("finish---4");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppManager.getAppManager().finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

}
