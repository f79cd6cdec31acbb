/*
 * Lets a parent edit one child's name, gender and birth date, and saves the result to the server.
 * The child arrives as a serialized extra and is copied into kmChild. The gender rows, the name
 * dialog and the birth-date wheel each update both the visible labels and kmChild. Saving sends
 * the child through ParentService on a worker thread, and mHandler reports the outcome back to the
 * UI thread. If the saved child is the one linked to the current equipment, a second worker
 * refetches the children and equipment and rebuilds the shared equipment list in ConstantValue and
 * AppContext.
 */
package com.sytevo.parent.activity.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.beans.TKmEquipmentDetails;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.dialog.wheelview.BornWheelDialog;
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

public class EditChildInfoActivity extends BaseActivity implements View.OnClickListener{
	
	ImageButton mBtnBack;
	TextView mBtnSave;
	TextView mTvname,mTvbirth;
	View mLayoutboy,mLayoutgirl;
	ImageView mIvboy,mIvgirl;
	/**
	 * Replaced in onCreate by the child passed in the intent. Each edit writes to it, and
	 * saveChild sends it as it stands.
	 */
	TKmChild kmChild = new TKmChild();
	/**
	 * Defaults are used only until initView loads them from kmChild. The month is 1-based, and all
	 * three values seed the birth-date wheel.
	 */
	int birthYear = 2000;
	int birthMonth = 1;
	int birthDay = 1;
	boolean boyChecked = true;
	/**
	 * Used only by the wheel dialog's doOk2. initView declares its own local calendar.
	 */
	Calendar calendar = Calendar.getInstance();
	/**
	 * Both lists are filled by updateChildEquip's worker thread, then read by its DoResult and by
	 * initEquipment.
	 */
	List<TKmChild> mChildList = new ArrayList<TKmChild>();
	List<TKmEquipment> mEquipList = new ArrayList<TKmEquipment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.childinfo_edit);
		// The launching intent must carry extras holding the child under
		// SettingFragment.OBJ_CHILD. Without an extras bundle, getExtras returns null and this
		// line throws.
		kmChild = (TKmChild) this.getIntent().getExtras().getSerializable(SettingFragment.OBJ_CHILD);
		initView();
	}

	
	private void initTitleBar() {
		mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
		mBtnSave = (TextView) findViewById(R.id.id_tv_title_rignt);
		mBtnSave.setText(R.string.save);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnSave.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);
		((TextView)findViewById(R.id.id_tv_title)).setText(R.string.modify_info);
	}

	private void initView() {
		initTitleBar();
		mLayoutboy = findViewById(R.id.id_layout_boy);
		mLayoutgirl = findViewById(R.id.id_layout_girl);
		
		mIvboy = (ImageView) findViewById(R.id.id_iv_boy);
		mIvgirl = (ImageView) findViewById(R.id.id_iv_girl);
		// The first call shows the default boy selection before the views are wired. The call
		// after boyChecked is read from kmChild shows the stored gender.
		setChecked();
		
		mTvname = (TextView) findViewById(R.id.id_tv_name);
		mTvbirth = (TextView) findViewById(R.id.id_tv_birth);
		
		mLayoutboy.setOnClickListener(this);
		mLayoutgirl.setOnClickListener(this);
		mTvname.setOnClickListener(this);
		mTvbirth.setOnClickListener(this);
		
		boyChecked = kmChild.isGender();
		setChecked();
		mTvname.setText(kmChild.getName());
		
		// Birth is stored as epoch milliseconds. Calendar.MONTH is zero-based, so March reads as 2
		// and is stored as 3 to match the wheel's 1-based month.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(kmChild.getBirth());

		birthYear = calendar.get(Calendar.YEAR);
		birthMonth = (calendar.get(Calendar.MONTH) + 1);
		birthDay = calendar.get(Calendar.DAY_OF_MONTH);
		mTvbirth.setText(MyUtils.formatDate("yyyy-MM-dd", kmChild.getBirth()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
			AppManager.getAppManager().finishActivity(EditChildInfoActivity.class);
			break;
		case R.id.id_layout_boy:
			boyChecked = true;
			setChecked();
			break;
		case R.id.id_layout_girl:
			boyChecked = false;
			setChecked();
			break;
		case R.id.id_tv_name :
			final CustomDialog.Builder builder2 = new CustomDialog.Builder(this);
			LayoutInflater factory = (LayoutInflater)EditChildInfoActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 final View editView = (View)factory.inflate(R.layout.dialog_edittext_content, null);
			 final ClearEditText editDevname = (ClearEditText)editView.findViewById(R.id.id_et_input);
			// MaxLengthWatcher limits the typed name to ConstantValue.maxlenth_devname characters.
			editDevname.addTextChangedListener(new MaxLengthWatcher(
					ConstantValue.maxlenth_devname, editDevname));
			editDevname.setText(mTvname.getText());
			// When the field is prefilled, the cursor is placed after the current name.
			if (!TextUtils.isEmpty(editDevname.getText())) {
				Editable ea = editDevname.getText();
				editDevname.setSelection(ea.length());
			}
			builder2.setContentView(editView);
			builder2.setTitle(R.string.hint_childname);
			builder2.setPositiveButton("确定", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Empty or whitespace-only input keeps the dialog open, shakes the
							// field and leaves kmChild unchanged. A name is stored trimmed while
							// the label keeps the untrimmed text.
							if (TextUtils.isEmpty(editDevname.getText().toString().trim())) {
								editDevname.setShakeAnimation();
								ToastUtil.showShortToast(EditChildInfoActivity.this, R.string.tips_empty_name);
							}else {
							dialog.dismiss();
							mTvname.setText(editDevname.getText());
							kmChild.setName(editDevname.getText().toString().trim());
							}
						}
					});
			builder2.setNegativeButton("取消", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder2.create().show();
			break;
		case R.id.id_tv_birth:
			// The wheel opens at the current year, month and day and is given mTvbirth. After
			// super.doOk2, the chosen date is read back from that label's text in yyyy-MM-dd form.
			BornWheelDialog bornWheelDialog = new BornWheelDialog(this, R.style.myDialogTheme2, birthYear, birthMonth, birthDay, mTvbirth) {
				@Override
				public void doOk2() {
					super.doOk2();
					String born_str = mTvbirth.getText().toString();
					try {
						SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);

						// Parsing gives local midnight of the chosen day. If the label text does
						// not parse, the ParseException is only printed, and both kmChild and the
						// birth fields keep their old values.
						long birthday = sd.parse(born_str).getTime();
						calendar.setTime(sd.parse(born_str));

						birthYear = calendar.get(Calendar.YEAR);
						birthMonth = (calendar.get(Calendar.MONTH) + 1);
						birthDay = calendar.get(Calendar.DAY_OF_MONTH);
						kmChild.setBirth(birthday);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			};
			bornWheelDialog.show();
			bornWheelDialog.setTitle("选择出生日期");
			break;
		case R.id.id_tv_title_rignt:
			// The gender selection is copied into kmChild only here, at save time. If a field is
			// not set, the toast names the first one missing, checked in the order gender, name,
			// birth, and nothing is sent.
			kmChild.setGender(boyChecked);
			
			if (kmChild.isSetGender() && kmChild.isSetName() && kmChild.isSetBirth()) {
				saveChild();
			}else {
			if (!kmChild.isSetGender())
				ToastUtil.showShortToast(this, R.string.tips_empty_gender);
			else if (!kmChild.isSetName())
				ToastUtil.showShortToast(this, R.string.tips_empty_name);
			else if (!kmChild.isSetBirth())
				ToastUtil.showShortToast(this, R.string.tips_empty_birth);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Exactly one of the two gender images shows the selected background, chosen by boyChecked.
	 */
	private void setChecked(){
		if (boyChecked) {
			mIvboy.setImageResource(R.mipmap.bg_gender_selected);
			mIvgirl.setImageResource(R.mipmap.bg_gender_unselected);
		}else {
			mIvboy.setImageResource(R.mipmap.bg_gender_unselected);
			mIvgirl.setImageResource(R.mipmap.bg_gender_selected);
		}
	}
	
	/**
	 * Created during activity construction, so its messages are handled on the main thread. The
	 * worker threads in saveChild talk to the UI only through this handler.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 4097: // child saved
					ToastUtil.showShortToast(EditChildInfoActivity.this, "保存成功！");
					EditChildInfoActivity.this.setResult(RESULT_OK);
					ConstantValue.KmEditChild = (TKmChild) msg.obj;
					// Reads ConstantValue.KmEquip_Child, which must already be set. Equipment data
					// is refreshed only when the edited child is the one bound to the current
					// equipment.
					if(ConstantValue.KmEditChild.getId()== ConstantValue.KmEquip_Child.getChildId()){
						updateChildEquip();
					}
					// The save button is re-enabled before the screen closes, matching the disable
					// done in saveChild.
					mBtnSave.setEnabled(true);
					AppManager.getAppManager().finishActivity(EditChildInfoActivity.class);
					break;
				case 4098: // save failed
					mBtnSave.setEnabled(true);
					ToastUtil.showShortToast(EditChildInfoActivity.this, "保存失败！");
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Disables Save so the same edit cannot be sent twice while a request is pending. DoWork
	 * stores its client in the runnable's kmclient, saves the child and returns the server's copy.
	 * DoResult and DoError then post either 4097 or 4098.
	 */
	private void saveChild() {
		mBtnSave.setEnabled(false);
		Thread thread = new Thread(new BaseRunnable(EditChildInfoActivity.this) {

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,
					Exception {
				KmServiceClient kmClient = new KmServiceClient();
				kmclient = kmClient;
				ParentService.Client client = kmClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				TKmChild returnChild = client.saveChild(user, kmChild);
				kmClient.close();
				return returnChild;
			}

			@Override
			public void DoResult(Object object) {
				Message msg = new Message();
				// A returned id above zero counts as saved. For example, id 12 posts 4097 with the
				// child attached, while id 0 posts 4098.
				if (((TKmChild)object).getId() > 0) {
					msg.what = 4097;
					msg.obj = object;
				}else {
					msg.what = 4098;
				}
				mHandler.sendMessage(msg);
			}

			@Override
			public void DoError(int error) {
				mHandler.sendEmptyMessage(4098);
			}

			@Override
			public void NoNetworkException() {
			}
		});
		thread.start();
	}
	
	/**
	 * Built on the application context rather than the activity, because the activity finishes
	 * right after this starts. DoWork always returns 100, so DoResult takes its non-null branch.
	 * With equipment, DoResult rebuilds the equipment list. With children but no equipment, the
	 * first child becomes ConstantValue.KmBindChild.
	 */
	private void updateChildEquip() {
		System.out.println("---updateChildEquip--");
		BaseRunnable getCHild_equipRunnable = new BaseRunnable(AppContext.getInstance()) {

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				mChildList = client.getChildList(user);
				mEquipList = client.getAllEquipment(AppContext.getInstance().getSignUser(true));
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
						}else {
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
			public void NoNetworkException() {
			}
			@Override
			public void DoError(int error) {
				if(error==1){
					System.out.println("getCHild_equipRunnable--appstart");
				}
				System.out.println("getCHild_equipRunnable--appstart--11111");
			}
		};
		Thread thread = new Thread(getCHild_equipRunnable);
		thread.start();
	}
	
	/**
	 * Pairs each equipment entry with the child whose id equals its childId. An entry with no
	 * match keeps no child. The first entry becomes the current equipment. If mEquipList is empty,
	 * the current equipment stays a fresh empty TKmEquipmentDetails. For example, equipment for
	 * children 7 and 9 yields two details, and the one for child 7 becomes current. The results
	 * are persisted by key and mirrored in ConstantValue.
	 */
	private void initEquipment() {
		List<TKmEquipmentDetails> equiplist = new ArrayList<TKmEquipmentDetails>();
		TKmEquipmentDetails curr_equip = new TKmEquipmentDetails();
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
