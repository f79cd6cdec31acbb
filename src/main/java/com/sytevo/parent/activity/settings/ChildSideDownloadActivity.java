/*
 * Shows the instructions for installing the child-side app on the child's phone. Two lines of text
 * get a highlighted app name from HTML markup. Three buttons lead back, to a customer-service
 * chat, or on to ChildBarcodeActivity. The back arrow appears only while the shared
 * ConstantValue.backStatus is above zero, and the "childid" extra is passed unchanged to the next
 * step.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.im.LoginHelper;

public class ChildSideDownloadActivity extends BaseActivity implements View.OnClickListener{

	Button mBtnnext;
	TextView mTvline2,mTvline5;
	ImageButton mBtnBack,mBtnContactUs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.child_side_download);
		initView();
	}


	private void initView() {
		mBtnnext=(Button)findViewById(R.id.btn_next);
		
		mTvline2=(TextView)findViewById(R.id.tv_line2);
		mTvline5=(TextView)findViewById(R.id.tv_line5);
		
		mBtnBack=(ImageButton)findViewById(R.id.id_btn_back);
		mBtnContactUs=(ImageButton)findViewById(R.id.id_btn_contact_us);
		
		// backStatus is a shared static: ChildsActivity sets it to 500 before its add-device flow
		// and to -1 when it restarts setup, so only the first case shows the arrow here.
		if(ConstantValue.backStatus>0){
			mBtnBack.setVisibility(View.VISIBLE);
		}else{
			mBtnBack.setVisibility(View.GONE);
		}
		mBtnBack.setOnClickListener(this);
		
		String line2="您需要在孩子手机上下载“<font color='#00c69e'>苗苗儿童端</font>”";  
		String line5="搜索“<font color='#00c69e'>苗苗儿童端</font>”进行下载安装";  
		
		
		// Html.fromHtml turns the font tags into colored spans, so only the quoted name is drawn
		// in the accent color.
		mTvline2.setText(Html.fromHtml(line2));
		mTvline5.setText(Html.fromHtml(line5));
		
		
		mBtnnext.setOnClickListener(this);
		mBtnContactUs.setOnClickListener(this);
		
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
			// The IM kit comes from LoginHelper in demo mode and from ApiClient otherwise; either
			// kit builds the chat intent for the fixed support contact.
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
			// A missing "childid" extra arrives as -1 and is forwarded as is.
			long childid=getIntent().getLongExtra("childid", -1);
			System.out.println("download--childid="+childid);
			intent =new Intent(ChildSideDownloadActivity.this,ChildBarcodeActivity.class);
			intent.putExtra("childid", childid);
			startActivity(intent);
			
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("finish-2");
		// Only the back key asks AppManager to close the screen; super still receives every key
		// afterwards.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			AppManager.getAppManager().finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

}
