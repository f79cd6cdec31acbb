/*
 * Shows the child being edited, taken from ConstantValue.KmEditChild, as gender, device name and
 * birth date, and lets each be changed in its own dialog. Each dialog writes its result only back
 * into the matching TextView.
 */
package com.sytevo.parent.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.dialog.wheelview.BornWheelDialog;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.widget.ClearEditText;
import com.sytevo.parent.widget.MaxLengthWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ChildDetailActivity extends BaseActivity implements View.OnClickListener {
	ImageButton mBtnBack;
	View mLayoutSex,mLayoutDevname,mLayoutBirth;
	TextView mTvSex, mTvDevname,mTvBirth;
	/**
	 * Holds the gender label picked in the dialog until OK copies it to mTvSex; it is reset to the
	 * shown text each time the dialog opens.
	 */
	CharSequence genderStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_child_details);
		
		initView();
		initEvents();
	}
	private void initView() {
		mTvSex = (TextView) findViewById(R.id.id_tv_sex);
		mTvDevname = (TextView) findViewById(R.id.id_tv_devname);
		mTvBirth=(TextView) findViewById(R.id.id_tv_birth);
		mBtnBack=(ImageButton) findViewById(R.id.id_btn_back);
		mLayoutSex=(View) findViewById(R.id.id_layout_sex);
		mLayoutDevname=(View) findViewById(R.id.id_layout_devname);
		mLayoutBirth=(View) findViewById(R.id.id_layout_birth);
		// A true gender shows the boy label, false the girl label.
		mTvSex.setText(ConstantValue.KmEditChild.gender?getResources().getString(R.string.gender_boy):getResources().getString(R.string.gender_girl));
		mTvDevname.setText(ConstantValue.KmEditChild.name);
		// Shown as yyyy-MM-dd, the form the birth dialog later splits on "-".
		mTvBirth.setText(MyUtils.formatDate("yyyy-MM-dd", ConstantValue.KmEditChild.birth));
		
	}

	private void initEvents() {
		mBtnBack.setOnClickListener(this);
		mLayoutSex.setOnClickListener(this);
		mLayoutDevname.setOnClickListener(this);
		mLayoutBirth.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
			finish();
			break;
		case R.id.id_layout_sex:
			final CustomDialog.Builder builder = new CustomDialog.Builder(
					ChildDetailActivity.this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View genderView = inflater.inflate(R.layout.gender_select, null);
			final RadioGroup genderGroup = (RadioGroup) genderView
					.findViewById(R.id.id_rg_gender);
			final RadioButton boyButton = (RadioButton) genderView
					.findViewById(R.id.id_rb_boy);
			final RadioButton girlButton = (RadioButton) genderView
					.findViewById(R.id.id_rb_girl);
			Intent info = getIntent();
			// Preselects from the intent's gender extra, 0 for boy and 1 for girl; with no extra
			// (-1) neither button is checked.
			if(info.getIntExtra("gender", -1)==0)
				boyButton.setChecked(true);
			else if(info.getIntExtra("gender", -1)==1)
				girlButton.setChecked(true);
			genderStr = mTvSex.getText();
			genderGroup
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {
							// Any checked id other than the boy button counts as girl.
							if (checkedId == boyButton.getId()) {
								genderStr = boyButton.getText();
							} else {
								genderStr = girlButton.getText();
							}
						}
					});

			builder.setContentView(genderView);
			builder.setTitle("请选择性别");

			builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mTvSex.setText(genderStr);
				}
			});

			builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builder.create().show();
			break;
			case R.id.id_layout_devname:
				final CustomDialog.Builder builder2 = new CustomDialog.Builder(
						ChildDetailActivity.this);
				LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View editView = inflater2.inflate(R.layout.dialog_edittext_content, null);
				final ClearEditText editDevname = (ClearEditText) editView.findViewById(R.id.id_et_input);
				// Caps the input at ConstantValue.maxlenth_devname characters.
				editDevname.addTextChangedListener(new MaxLengthWatcher(ConstantValue.maxlenth_devname, editDevname));
				editDevname.setText(mTvDevname.getText());
				// Places the cursor after the current name so typing appends.
				if (!TextUtils.isEmpty(editDevname.getText())) {
					CharSequence charSequence = editDevname.getText();
					editDevname.setSelection(charSequence.length());// 光标到最后
				}
				builder2.setContentView(editView);
				builder2.setTitle("输入设备名称");
				builder2.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//改备注名
						if(TextUtils.isEmpty(editDevname.getText())){
							// An empty name keeps the dialog open, shakes the field and shows a
							// toast.
							editDevname.setShakeAnimation();
							Toast.makeText(ChildDetailActivity.this, "设备名不能为空", Toast.LENGTH_SHORT).show();
						}else{
							dialog.dismiss();
							mTvDevname.setText(editDevname.getText());
						}
					}
				});

				builder2.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder2.create().show();
			break;
			case R.id.id_layout_birth:
				// 显示选择出生日期的滑动滚轮
				String born_str = mTvBirth.getText().toString();
				// 1988-8-8 is the starting date when the field shows the fill-in placeholder or
				// fails to parse.
				int syear = 1988;
				int smonth = 8;
				int sday = 8;
				if (!born_str.equals(getResources().getString(R.string.fill_in_str))) {
					try {
						// "2015-03-07" yields 2015, 3 and 7 once the leading zeros are stripped.
						String[] strs = born_str.split("-");
						syear = Integer.valueOf(strs[0]);
						if (strs[1].startsWith("0")) {// 月份：01、02..09
							smonth = Integer.valueOf(strs[1].substring(1));
						} else {
							smonth = Integer.valueOf(strs[1]);
						}
						if (strs[2].startsWith("0")) {// 日期：01、02..09
							sday = Integer.valueOf(strs[2].substring(1));
						} else {
							sday = Integer.valueOf(strs[2]);
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any parse error, such as a missing part, resets all three values to the
						// default date.
						syear = 1988;
						smonth = 8;
						sday = 8;
					}
				}
				// The dialog receives mTvBirth and writes the chosen date into it; doOk2 then
				// rereads and parses that text.
				BornWheelDialog bornWheelDialog = new BornWheelDialog(this, R.style.myDialogTheme2, syear, smonth, sday,
						mTvBirth){
					@Override
					public void doOk2() {
						super.doOk2();
						String born_str = mTvBirth.getText().toString();
						try {
							SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
							sd.parse(born_str).getTime();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				};
				bornWheelDialog.show();
				bornWheelDialog.setTitle("选择出生日期");

				break;
		default:
			break;
		}
	}
	
}
