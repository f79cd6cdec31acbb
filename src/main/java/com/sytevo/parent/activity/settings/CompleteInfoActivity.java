/*
 * Collects a child's name, gender and birth date on a form and saves it through the remote
 * ParentService, either adding a new child or editing one passed in the intent. The INTENT_TYPE
 * extra read in onCreate picks the mode; with CHILD_INFO, initView fills the form and the birth
 * fields from the serialized child. Click handlers write each edit into the shared kmChild and the
 * birth fields, and the ensure button checks kmChild before starting saveChildRunnable on a new
 * thread. Its result reaches mHandler as message 4097 or 4098, which closes the screen after an
 * edit or opens ChildSideDownloadActivity after an add. Editing the child bound to the current
 * equipment also refreshes the cached child and equipment lists through updateChildEquip and
 * initEquipment.
 */
package com.sytevo.parent.activity.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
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
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.beans.TKmEquipmentDetails;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.dialog.wheelview.BornWheelDialog;
import com.sytevo.parent.im.LoginHelper;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;
import com.sytevo.parent.widget.ClearEditText;
import com.sytevo.parent.widget.MaxLengthWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CompleteInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Values for the INTENT_TYPE extra; only CHILD_INFO is tested here, so CHILD_FIRST_ADD,
	 * CHILD_ADD or a missing extra (-1) all take the add path.
	 */
	public static final int CHILD_FIRST_ADD = 8193;
	public static final int CHILD_ADD = 8194; 
	public static final int CHILD_INFO = 8195;
	public static final String INTENT_TYPE = "key_child_type";
	
	ImageButton mBtnBack,mBtnContactUs;
	Button mBtnEnsure;

	TextView mTvname, mTvbirth;
	View mLayoutboy, mLayoutgirl;
	ImageView mIvboy, mIvgirl;
	/**
	 * Mode read from the intent in onCreate; stays -1 when the extra is absent.
	 */
	int OPERATE_TYPE = -1;
	int pageType = -1;

	// 数据
	TKmChild kmChild = new TKmChild();
	/**
	 * Birth fields seed BornWheelDialog and are kept in step with kmChild's birth; birthMonth is
	 * 1-based, unlike Calendar.MONTH.
	 */
	int birthYear = 2000;
	int birthMonth = 1;
	int birthDay = 1;
	/**
	 * Gender choice, true meaning boy; it is copied into kmChild only when the ensure button is
	 * pressed.
	 */
	boolean boyChecked = true; 
	Calendar calendar = Calendar.getInstance();
	AppContext appContext;
	
	/**
	 * Both lists are filled by updateChildEquip's background work and read by initEquipment.
	 */
	List<TKmChild> mChildList = new ArrayList<TKmChild>();
	List<TKmEquipment> mEquipList = new ArrayList<TKmEquipment>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_info);
		appContext = AppContext.getInstance();
		// Must be read before initView, which branches on it.
		OPERATE_TYPE = getIntent().getIntExtra(INTENT_TYPE, -1);
		initView();
		initEvent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppManager.getAppManager().finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	}
	
	private void initView() {
		mLayoutboy = findViewById(R.id.id_layout_boy);
		mLayoutgirl = findViewById(R.id.id_layout_girl);
		mIvboy = (ImageView) findViewById(R.id.id_iv_boy);
		mIvgirl = (ImageView) findViewById(R.id.id_iv_girl);
		// Called here so the boy icon shows as selected by default before any child data is
		// loaded.
		setChecked();
		mBtnEnsure = (Button) findViewById(R.id.btn_ensure);
		mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
		mBtnContactUs = (ImageButton) findViewById(R.id.id_btn_contact_us);

		mTvname = (TextView) findViewById(R.id.id_tv_name);
		mTvbirth = (TextView) findViewById(R.id.id_tv_birth);
		// The back button is shown only when ConstantValue.backStatus is positive.
		if ( ConstantValue.backStatus>0) {
			mBtnBack.setVisibility(View.VISIBLE);
		} else {
			mBtnBack.setVisibility(View.GONE);
		}
		if (OPERATE_TYPE == CHILD_INFO) {
			kmChild = (TKmChild) getIntent().getExtras().getSerializable(SettingFragment.OBJ_CHILD);
			mBtnEnsure.setText(R.string.save);
			System.out.println("-----child:"+kmChild);
			boyChecked = kmChild.isGender();
			setChecked();
			mTvname.setText(kmChild.getName());

			// Derives the birth fields from the stored milliseconds; Calendar.MONTH is zero-based,
			// so a March birth gives 2, stored as 3.
			calendar.setTimeInMillis(kmChild.getBirth());
			birthYear = calendar.get(Calendar.YEAR);
			birthMonth = (calendar.get(Calendar.MONTH) + 1);
			birthDay = calendar.get(Calendar.DAY_OF_MONTH);
			mTvbirth.setText(MyUtils.formatDate("yyyy-MM-dd", kmChild.getBirth()));
		}
	}

	private void initEvent() {
		mLayoutboy.setOnClickListener(this);
		mLayoutgirl.setOnClickListener(this);
		mBtnEnsure.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);
		mTvname.setOnClickListener(this);
		mTvbirth.setOnClickListener(this);
		mBtnContactUs.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.id_btn_contact_us:
			// Chooses which IM kit opens the support chat: the demo login helper when
			// ConstantValue.DemoInit is set, otherwise the kit from ApiClient.
			YWIMKit mIMKit = null;
			if(ConstantValue.DemoInit){
				mIMKit = LoginHelper.getInstance().getIMKit();
			}else{
				mIMKit = ApiClient.getInstance().getIMKitInstance();
			}
			EServiceContact contact = new EServiceContact("苗苗技术支持",0);
			Intent intent = mIMKit.getChattingActivityIntent(contact);
			startActivity(intent);
			break;
		case R.id.id_layout_boy:
			boyChecked = true;
			setChecked();
			break;
		case R.id.id_layout_girl:
			boyChecked = false;
			setChecked();
			break;
		case R.id.id_tv_name:
			final CustomDialog.Builder builder2 = new CustomDialog.Builder(
					this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View customDialog = inflater.inflate(R.layout.dialog_edittext_content, null);
			final ClearEditText editDevname = (ClearEditText) customDialog.findViewById(R.id.id_et_input);
			// Limits the name to ConstantValue.maxlenth_devname characters while typing.
			editDevname.addTextChangedListener(new MaxLengthWatcher(ConstantValue.maxlenth_devname, editDevname));
			editDevname.setText(mTvname.getText());
			//将光标移动到文字的最后
			if (!TextUtils.isEmpty(editDevname.getText())) {
				Editable ea = editDevname.getText();
				editDevname.setSelection(ea.length());
			}

			builder2.setContentView(customDialog);
			builder2.setTitle(R.string.hint_childname);
			builder2.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// An empty entry shakes the field, shows a toast and keeps the dialog
							// open; otherwise the dialog closes, the label shows the text as typed
							// and kmChild gets the trimmed name.
							if (TextUtils.isEmpty(editDevname.getText())) {
								editDevname.setShakeAnimation();
								ToastUtil.showShortToast(
										CompleteInfoActivity.this,
										R.string.tips_empty_name);
							} else {
								dialog.dismiss();
								mTvname.setText(editDevname.getText());
								kmChild.setName(editDevname.getText().toString()
										.trim());
							}
						}
					});

			builder2.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder2.create().show();
			break;
		case R.id.id_tv_birth:
			// The dialog is handed the current birth fields and mTvbirth; the doOk2 override reads
			// the chosen date back from that label after super.doOk2, so it relies on the label
			// holding yyyy-MM-dd text at that point.
			BornWheelDialog bornWheelDialog = new BornWheelDialog(
					CompleteInfoActivity.this, R.style.myDialogTheme2, birthYear, birthMonth, birthDay, mTvbirth) {

				@Override
				public void doOk2() {
					super.doOk2();
					String born_str = CompleteInfoActivity.this.mTvbirth.getText().toString();
					try {
						SimpleDateFormat sd = new SimpleDateFormat(
								"yyyy-MM-dd", Locale.CHINA);
						long birthday = sd.parse(born_str).getTime();
						CompleteInfoActivity.this.calendar.setTime(sd.parse(born_str));
						CompleteInfoActivity.this.birthYear = CompleteInfoActivity.this.calendar.get(Calendar.YEAR);
						CompleteInfoActivity.this.birthMonth = CompleteInfoActivity.this.calendar.get(Calendar.MONTH) + 1;
						CompleteInfoActivity.this.birthDay = CompleteInfoActivity.this.calendar.get(Calendar.DAY_OF_MONTH);
						CompleteInfoActivity.this.kmChild.setBirth(birthday);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			};
			bornWheelDialog.show();
			bornWheelDialog.setTitle("选择出生日期");
			break;
		case R.id.btn_ensure:
			// Gender is copied just before validation; the checks run in the order gender, name,
			// birth, show one toast for the first missing field and stop without saving.
			kmChild.setGender(boyChecked);
			if (!kmChild.isSetGender() || !kmChild.isSetName()
					|| !kmChild.isSetBirth()) {
				if (!kmChild.isSetGender()) {
					ToastUtil.showShortToast(this, R.string.tips_empty_gender);
				} else if (!kmChild.isSetName()) {
					ToastUtil.showShortToast(this, R.string.tips_empty_name);
				} else if (!kmChild.isSetBirth()) {
					ToastUtil.showShortToast(this, R.string.tips_empty_birth);
				}
				break;
			}

			// The save runs off the main thread; its outcome comes back through mHandler.
			new Thread(saveChildRunnable).start();
			break;

		default:
			break;
		}
	}

	/**
	 * 线程：
	 * 保存孩子信息
	 */
	private BaseRunnable saveChildRunnable = new BaseRunnable(this) {

		@Override
		public Object DoWork() throws NoNetWorkException, TKmException,
				Exception {
			// Hands the client and context to BaseRunnable's fields before opening the connection;
			// saveChild sends the signed-in user with kmChild and returns the child as stored by
			// the server.
			KmServiceClient	service = new KmServiceClient();
			kmclient = service;
			context = CompleteInfoActivity.this;
			ParentService.Client client = service.open(CompleteInfoActivity.this);
			TKmUser user = AppContext.getInstance().getSignUser(true);
			TKmChild returnChild = client.saveChild(user, kmChild);
			service.close();
			return returnChild;
		}

		@Override
		public void DoResult(Object object) {
			
			Message msg = new Message();
			// A positive id means the server stored the child and message 4097 carries it to
			// mHandler; any other id sends 4098 with no object.
			if (((TKmChild)object).getId() > 0 ) {
				msg.what = 4097;
				msg.obj = object;
			} else {
				msg.what = 4098;
			}
			mHandler.sendMessage(msg);
		}

		@Override
		public void DoError(int error) {
		}

		@Override
		public void NoNetworkException() {

		}
	};
	
	/**
	 * 消息处理：
	 * 1、保存孩子信息  成功或失败
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4097: // 保存成功
			{
				// In edit mode the saved child is published to ConstantValue.KmEditChild and the
				// activity finishes with RESULT_OK, refreshing the equipment cache first if the
				// child is the one tied to ConstantValue.KmEquip_Child. In add mode the new child
				// becomes KmBindChild and its id goes to ChildSideDownloadActivity as "childid".
				if (OPERATE_TYPE == CHILD_INFO) {
					ToastUtil.showShortToast(CompleteInfoActivity.this, "保存成功！");
					setResult(RESULT_OK);
					ConstantValue.KmEditChild = (TKmChild)(msg.obj);
					if (ConstantValue.KmEditChild.getId() == ConstantValue.KmEquip_Child.getChildId())
						updateChildEquip();
					finish();
				} else {
					Intent intent = new Intent(CompleteInfoActivity.this, ChildSideDownloadActivity.class);
					intent.putExtra("childid", ((TKmChild) msg.obj).id);
					ConstantValue.KmBindChild = (TKmChild)(msg.obj);
					startActivity(intent);
				}
				break;
			}
			case 4098: // 保存失败
				ToastUtil.showShortToast(CompleteInfoActivity.this, "保存失败！");
				break;
			
			}
		};

	};

	/**
	 * Puts the selected image on whichever gender boyChecked names and the unselected image on the
	 * other.
	 */
	private void setChecked() {
		if (boyChecked) {
			mIvboy.setImageResource(R.mipmap.bg_gender_selected);
			mIvgirl.setImageResource(R.mipmap.bg_gender_unselected);
		} else {
			mIvboy.setImageResource(R.mipmap.bg_gender_unselected);
			mIvgirl.setImageResource(R.mipmap.bg_gender_selected);
		}
	}

	/**
	 * Reloads the signed-in user's children and equipment on a background thread. When both lists
	 * are non-empty, initEquipment rebuilds the cache; with children but no equipment, the first
	 * child becomes KmBindChild.
	 */
	private void updateChildEquip() {
		System.out.println("---updateChildEquip--");
		new Thread(new BaseRunnable(AppContext.getInstance()) {
			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				
				mChildList = client.getChildList(user);
				
				mEquipList = client.getAllEquipment(AppContext.getInstance().getSignUser(true));
				// Any non-null return marks success for DoResult.
				return 100;
			}

			@Override
			public void DoResult(Object object) {
				Message msg = new Message();
				if (object != null) {
					if (mChildList.size() > 0) {
						if (mEquipList.size() > 0) {
							System.out.println("updateChildEquip--888");
							initEquipment();
						}
						else { 
							System.out.println("updateChildEquip--999");
							msg.obj = mChildList.get(0).getId();
							ConstantValue.KmBindChild = mChildList.get(0);
							msg.what = 100005;
						}
					} else {
						msg.what = 100003; 
						System.out.println("updateChildEquip--555");
					}
				} else {
					System.out.println("updateChildEquip--666");
					msg.what = 100003; 
				}
			}

			@Override
			public void DoError(int error) {
				if (error == 1) {
					System.out.println("getCHild_equipRunnable--appstart");
				}
				System.out.println("getCHild_equipRunnable--appstart--11111");
			}

			@Override
			public void NoNetworkException() {

			}
		}).start();
	}
	
	/**
	 * 初始化设备列表
	 */
	private void initEquipment() {
		// Wraps each equipment in a TKmEquipmentDetails and attaches the first child whose id
		// equals its childId, leaving it without a child when none matches. The first entry
		// becomes the current equipment; the list and that entry are saved under
		// "KmEquip_Child_List" and "KmEquip_Child" and mirrored into ConstantValue. With an empty
		// mEquipList the current entry stays a blank TKmEquipmentDetails.
		List<TKmEquipmentDetails> equipment_tmp = new ArrayList<TKmEquipmentDetails>();
		TKmEquipmentDetails curr_equip = new TKmEquipmentDetails();
		List<TKmEquipmentDetails> equiplist = new ArrayList<TKmEquipmentDetails>();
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
		ConstantValue.KmEquip_Child = curr_equip;
	}
	
}
