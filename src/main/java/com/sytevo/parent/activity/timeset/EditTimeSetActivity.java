/*
 * Lets a parent create or edit a time rule (TKmControlRuleInfo). The incoming KEY_REQ_CODE extra
 * picks either a blank rule or a serialized existing one, whose name, start and end times, repeat
 * days and allowed app ids then fill the form. Start and end times come from wheel-picker dialogs
 * as milliseconds since midnight. Repeat days come back from SelReptDayActivity as a weekday
 * bitmask, and app ids come back from AllowAppsActivity as a comma-separated string. Allowed apps
 * are looked up on a worker thread and handed to mHandler, which refreshes the grid on the main
 * thread. Save copies the form into the rule, checks it and sends it to ParentService on another
 * thread; a stored id above 0 makes mHandler set RESULT_OK and close the screen.
 */
package com.sytevo.parent.activity.timeset;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.adapter.CommonAdapter;
import com.sytevo.parent.adapter.ViewHolder;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.api.ControlRuleUtil;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.dialog.wheelview.TimePicker;
import com.sytevo.parent.dialog.wheelview.TimePickerDialog;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间规则编辑界面
 */
public class EditTimeSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the comma-separated app id string, both sent to AllowAppsActivity and read
     * back from its result.
     */
    public static final String KEY_EXCEPTAPP = "exceptapp";
    public static final String REPEAT_TYPE = "repeat_type";
    /**
     * These two codes double as values of the KEY_REQ_CODE extra, where REQ_CODE_SEL_DAY means a
     * new rule and REQ_CODE_ALLOWAPPS an existing one; they are also the request codes for the two
     * child screens.
     */
    private static final int REQ_CODE_SEL_DAY = 10001;
    private static final int REQ_CODE_ALLOWAPPS = 10002;

    // 时间选择器
    private TimePicker endTimePicker;

    // 当前的小时和分钟
    private int currentMinute;
    private int currentHour;
    /**
     * Read once in onCreate, so both pickers open at the time the screen was created, not at the
     * time of the tap.
     */
    private Calendar calendar;

    // 选择的小时
    private int selectHour;
    // 选择的分钟
    private int selectMinute;

    TextView mTvtitle;
    Button mBtnCancel;
    Button mBtnSave;
    ClearEditText mEtRulename;
    TextView mTvStarttime;
    TextView mTvEndtime;
    TextView mTvRepeatday;
    View mLayoutSelRepeatday;
    TextView mTvAllowAppnum;
    View mLayoutAllowApps;
    View mLayoutStarttime;
    View mLayoutEndtime;

    GridView mGridView;
    AppInfoAdapter mGridAdapter;

    TKmControlRuleInfo mControlRuleInfo;
    /**
     * Backs the grid: the adapter is built over this same list, and message 0 refills it in place.
     */
    List<TKmAppInfo> mAllowApps = new ArrayList<TKmAppInfo>();
    int req_code;
    int requestCode;
    /**
     * Milliseconds since midnight; for example, 08:30 is 30,600,000.
     */
    long startTime;
    long endTime;
    /**
     * Results of the last setDataToObj pass, where isDataOk is the AND of the other four; isReptOk
     * is also set in onActivityResult.
     */
    boolean isDataOk = false, isRuleName = false, isStartOk = false, isEndtimeOk = false, isReptOk = false;
    /**
     * Weekday bitmask in which bit i is row i of SelReptDayActivity's list, Monday at bit 0
     * through Sunday at bit 6; 0 means no day chosen.
     */
    int repeatType = 0;

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so its cases
     * may touch views. Message 0 carries a List of TKmAppInfo from showAllowApps, and 4097 follows
     * a successful save.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAllowApps.clear();
                    // The list is cleared and refilled rather than replaced, so the adapter keeps
                    // holding the same list object.
                    mAllowApps.addAll((List<TKmAppInfo>) msg.obj);
                    mGridAdapter.onDataChange(mAllowApps);
                    break;
                case 4097:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };
    /**
     * Only records the wheel position; nothing is applied until the dialog's confirm button turns
     * it into startTime.
     */
    TimePicker.OnChangeListener startTimeListener = new TimePicker.OnChangeListener() {
        @Override
        public void onChange(int hour, int minute) {
            selectHour = hour;
            selectMinute = minute;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_timeset);
        calendar = Calendar.getInstance();
        initView();
        initData();
    }

    /**
     * Must run after initView, because the edit branch writes into the views initView looked up.
     */
    private void initData() {
        Intent intent = getIntent();
        req_code = intent.getIntExtra(TimeSetActivity.KEY_REQ_CODE, 0);
        switch (req_code) {
            case REQ_CODE_SEL_DAY:
                // 新建规则
                mControlRuleInfo = new TKmControlRuleInfo();
                break;
            case REQ_CODE_ALLOWAPPS:
                // 设置原来的规则
                mControlRuleInfo = (TKmControlRuleInfo) intent.getSerializableExtra(TimeSetActivity.KEY_OBJECT);
                // Copied so the repeat screen opens with the rule's days ticked and the save check
                // sees a nonzero mask.
                repeatType = mControlRuleInfo.repeatType;
                mEtRulename.setText(mControlRuleInfo.controlname);
                // 适应 输入框中的文字从后面开始显示
                if (!TextUtils.isEmpty(mEtRulename.getText())) {
                    Editable etext = mEtRulename.getText();
                    // Puts the cursor after the last character of the prefilled name.
                    mEtRulename.setSelection(etext.length());
                }
                startTime = mControlRuleInfo.startTime;
                endTime = mControlRuleInfo.endTime;
                mTvStarttime.setText(MyUtils.formatMilliToTimeStr(startTime));
                mTvEndtime.setText(MyUtils.formatMilliToTimeStr(endTime));
                mTvRepeatday.setText(getRepeatDayStr(mControlRuleInfo.repeatType));
                String allowAppIdStr = mControlRuleInfo.exceptapp;
                String[] allowAppIds = new String[0];
                // An empty id string skips the lookup, which leaves the grid empty and the count
                // at 0.
                if (!MyUtils.isEmpty(allowAppIdStr)) {
                    allowAppIds = allowAppIdStr.split(",");
                    showAllowApps(allowAppIds);
                }
                // Counts every comma-separated entry, including ids of 0 or below that
                // showAllowApps leaves out of the grid.
                mTvAllowAppnum.setText("" + allowAppIds.length);
                break;
        }
    }

    /**
     * Looks the ids up on a worker thread, and message 0 puts them into mAllowApps and redraws the
     * grid on the main thread. Each entry must parse as a long, and ids of 0 or below are skipped.
     */
    private void showAllowApps(final String[] allowAppIds) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<TKmAppInfo> apps = new ArrayList<TKmAppInfo>();
                for (int i = 0; i < allowAppIds.length; i++) {
                    long appid = Long.parseLong(allowAppIds[i]);
                    TKmAppInfo info = new TKmAppInfo();
                    if (appid > 0) {
                        info = AppInfoUtil.getInstance().getAppInfo(appid);
                        apps.add(info);
                    }
                }
                // Hands the list to mHandler's case 0; an empty list still clears the grid.
                mHandler.obtainMessage(0, apps).sendToTarget();
            }
        }).start();
    }

    private void initView() {
        mTvtitle = (TextView) findViewById(R.id.id_tv_title);
        // Read here as well, because the title is chosen before initData runs.
        req_code = getIntent().getIntExtra(TimeSetActivity.KEY_REQ_CODE, 0);
        switch (req_code) {
            case REQ_CODE_SEL_DAY:
                mTvtitle.setText(R.string.title_add_time_set);
                break;
            case REQ_CODE_ALLOWAPPS:
                mTvtitle.setText(R.string.title_edit_time_set);
                break;
        }

        mBtnCancel = (Button) findViewById(R.id.id_btn_cancel);
        mBtnSave = (Button) findViewById(R.id.id_btn_save);
        mEtRulename = (ClearEditText) findViewById(R.id.id_et_rule_name);
        mTvStarttime = (TextView) findViewById(R.id.id_btn_starttime);
        mTvEndtime = (TextView) findViewById(R.id.id_btn_endtime);
        mTvRepeatday = (TextView) findViewById(R.id.id_btn_select_day);
        mTvAllowAppnum = (TextView) findViewById(R.id.id_btn_allow_apps);
        mLayoutSelRepeatday = findViewById(R.id.id_layout_selrepeatday);
        mLayoutAllowApps = findViewById(R.id.id_layout_allowapps);
        mLayoutStarttime = findViewById(R.id.id_layout_starttime);
        mLayoutEndtime = findViewById(R.id.id_layout_endtime);
        mGridView = (GridView) findViewById(R.id.id_gv_allow_apps);
        // Wraps mAllowApps itself, so refilling that list and calling onDataChange redraws the
        // grid.
        mGridAdapter = new AppInfoAdapter(this, mAllowApps, R.layout.item_appinfo);
        mGridView.setAdapter(mGridAdapter);
        mBtnCancel.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mLayoutSelRepeatday.setOnClickListener(this);
        mLayoutAllowApps.setOnClickListener(this);
        mLayoutStarttime.setOnClickListener(this);
        mLayoutEndtime.setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_layout_starttime:
                // Seeds the wheels and the selection with the hour and minute captured in
                // onCreate, so confirming without moving the wheels stores that time.
                currentMinute = calendar.get(Calendar.MINUTE);
                selectMinute = calendar.get(Calendar.MINUTE);
                currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                selectHour = currentHour;

                // 弹出对话框，显示时间选择器
                TimePickerDialog.Builder builder;
                builder = new TimePickerDialog.Builder(this, currentHour, currentMinute, true, startTimeListener);
                builder.setTitle("开始时间");
                // 确定按钮
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Int arithmetic that fits easily, since the largest value, 23:59, is
                        // 86,340,000. Example: 8:30 gives 8 × 3,600,000 + 30 × 60,000 =
                        // 30,600,000.
                        startTime = selectHour * 60 * 60 * 1000 + selectMinute * 60 * 1000;
                        mTvStarttime.setText(MyUtils.formatMilliToTimeStr(startTime));
                        // Written to the rule at once; setDataToObj writes it again on save, but
                        // only while the start label is non-empty.
                        mControlRuleInfo.startTime = startTime;
                        dialog.dismiss();
                    }
                });
                // 取消按钮
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // 生成并显示对话框
                builder.create().show();
                break;
            case R.id.id_layout_selrepeatday:
                Intent selDayIntent = new Intent(this, SelReptDayActivity.class);
                // Sends the current bitmask so the day list opens with those days ticked.
                selDayIntent.putExtra(REPEAT_TYPE, repeatType);
                startActivityForResult(selDayIntent, REQ_CODE_SEL_DAY);
                break;
            case R.id.id_btn_cancel:
                this.finish();
                break;
            case R.id.id_btn_save:
                // Fills the rule and the five flags that the branches below read.
                setDataToObj();
                if (isDataOk) {
                    // The network call runs on its own thread, and a successful result returns to
                    // the screen through mHandler.
                    new Thread(saveControlRuleInfo).start();
                } else {
                    // Only the first missing field gets a toast, because each check leaves the
                    // switch.
                    if (!isRuleName) {
                        Toast.makeText(this, "规则名不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!isStartOk) {
                        Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!isEndtimeOk) {
                        Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!isReptOk) {
                        Toast.makeText(this, "请选择重复", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
            case R.id.id_layout_endtime:
                // Same reset as for the start time. This picker reports through
                // endTimeListener, which writes the same selectHour and selectMinute fields.
                currentMinute = calendar.get(Calendar.MINUTE);
                selectMinute = calendar.get(Calendar.MINUTE);
                currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                selectHour = currentHour;
                // Unlike the start picker, this one is inflated by hand into a CustomDialog.
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View pickerView = inflater.inflate(R.layout.dialog_select_time, null);
                endTimePicker = (TimePicker) pickerView.findViewById(R.id.tp_test);
                endTimePicker.setOnChangeListener(endTimeListener);
                dialogBuilder.setContentView(pickerView);
                dialogBuilder.setTitle("结束时间");

                // 确定按钮
                dialogBuilder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same conversion as for the start time; for example, 22:00 gives 22 ×
                        // 3,600,000 = 79,200,000.
                        endTime = selectHour * 60 * 60 * 1000 + selectMinute * 60 * 1000;
                        mTvEndtime.setText(MyUtils.formatMilliToTimeStr(endTime));
                        mControlRuleInfo.endTime = endTime;
                        dialog.dismiss();
                    }
                });
                // 取消按钮
                dialogBuilder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // 生成并显示对话框
                dialogBuilder.create().show();
                break;
            case R.id.id_layout_allowapps:
                Intent allowappIntent = new Intent(this, AllowAppsActivity.class);
                allowappIntent.putExtra(TimeSetActivity.KEY_REQ_CODE, req_code);
                // Passes the rule's current id list; the new list arrives in onActivityResult.
                allowappIntent.putExtra(KEY_EXCEPTAPP, mControlRuleInfo.exceptapp);
                startActivityForResult(allowappIntent, REQ_CODE_ALLOWAPPS);

                break;
        }
    }

    /**
     * Sends mControlRuleInfo to ParentService.saveControlRuleInfo together with the signed-in
     * user; it is started only from the save button.
     */
    private BaseRunnable saveControlRuleInfo = new BaseRunnable(this) {
        @Override
        public Object DoWork() throws NoNetWorkException, TKmException, Exception {
            KmServiceClient serviceClient = new KmServiceClient();
            kmclient = serviceClient;
            ParentService.Client client = serviceClient.open(context);
            return client.saveControlRuleInfo(AppContext.getInstance().getSignUser(true), mControlRuleInfo);
        }

        @Override
        public void DoResult(Object object) {
            TKmControlRuleInfo controlRuleInfo = (TKmControlRuleInfo) object;
            // An id above 0 is taken as a stored rule. Local rules are refreshed through
            // ControlRuleUtil, then message 4097 sets RESULT_OK and finishes on the main thread;
            // otherwise the screen stays open.
            if (controlRuleInfo.id > 0) {
                ControlRuleUtil.getInstance().updateRule(EditTimeSetActivity.this);
                mHandler.sendEmptyMessage(4097);
            }
        }

        @Override
        public void DoError(int error) {
            mHandler.sendEmptyMessage(4098);
        }

        @Override
        public void NoNetworkException() {
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need RESULT_OK, so a cancelled child screen leaves the rule as it was.
        if (requestCode == REQ_CODE_SEL_DAY && resultCode == RESULT_OK) {
            repeatType = data.getIntExtra(REPEAT_TYPE, 0);
            mControlRuleInfo.repeatType = repeatType;
            // A mask of 0, meaning no day was ticked, marks the repeat as missing for the save
            // check.
            if (repeatType > 0) {
                isReptOk = true;
            } else {
                isReptOk = false;
            }
            mTvRepeatday.setText(getRepeatDayStr(repeatType));
        } else if (requestCode == REQ_CODE_ALLOWAPPS && resultCode == RESULT_OK) {
            // The shown count comes from the returned "exceptappcount" extra, not from the parsed
            // ids.
            mTvAllowAppnum.setText("" + data.getIntExtra("exceptappcount", 0));
            String exceptapp = data.getStringExtra(KEY_EXCEPTAPP);
            mControlRuleInfo.exceptapp = exceptapp;
            String[] allowAppIds = new String[0];
            if (!MyUtils.isEmpty(exceptapp)) {
                allowAppIds = exceptapp.split(",");
            }
            // Called even with an empty array, which empties the grid when every app was removed.
            showAllowApps(allowAppIds);
        }
    }

    /**
     * Copies form state into mControlRuleInfo and sets the validation flags. A field that fails
     * its check is not copied, so the rule keeps its earlier value for that field.
     */
    private void setDataToObj() {
        if (TextUtils.isEmpty(mEtRulename.getText())) {
            mEtRulename.setShakeAnimation();
            isRuleName = false;
        } else {
            mControlRuleInfo.setControlname(mEtRulename.getText().toString());
            isRuleName = true;
        }
        // The label decides here, not startTime. It is blank only until a time is confirmed or
        // loaded from an existing rule.
        if (TextUtils.isEmpty(mTvStarttime.getText())) {
            isStartOk = false;
        } else {
            mControlRuleInfo.setStartTime(startTime);
            isStartOk = true;
        }
        if (TextUtils.isEmpty(mTvEndtime.getText())) {
            isEndtimeOk = false;
        } else {
            mControlRuleInfo.setEndTime(endTime);
            isEndtimeOk = true;
        }
        if (repeatType > 0) {
            mControlRuleInfo.setRepeatType(repeatType);
            isReptOk = true;
        } else {
            isReptOk = false;
        }
        // Set on every save, editing included: the rule is switched on, tied to the current child,
        // device and parent, and stamped with the current time.
        mControlRuleInfo.setAppId(0);
        mControlRuleInfo.on = true;
        mControlRuleInfo.childId = ConstantValue.KmEquip_Child.getChildId();
        mControlRuleInfo.equipmentId = ConstantValue.KmEquip_Child.getId();
        mControlRuleInfo.parentId = ConstantValue.KmUser.userid;

        mControlRuleInfo.creattime = System.currentTimeMillis();
        isDataOk = isRuleName && isStartOk && isEndtimeOk && isReptOk;

    }


    /**
     * Turns a weekday bitmask into a label. Three masks get fixed strings: 127 (bits 0 to 6), 96
     * (bits 5 and 6, 32 + 64) and 31 (bits 0 to 4). Any other mask lists weekdayShort[i] for each
     * index i where hasPurview(repeat, 1 << i) holds, joined by full-width commas; for example, 5
     * = 1 + 4 sets bits 0 and 2.
     */
    private String getRepeatDayStr(int repeat) {
        String repStr = "";
        if (repeat == 127) {
            repStr = getResources().getString(R.string.all_repeat);
        } else if (repeat == 96) {
            repStr = getResources().getString(R.string.weekend_repeat);
        } else if (repeat == 31) {
            repStr = getResources().getString(R.string.week_repeat);
        } else {
            int count = 0;
            // The loop length follows weekdayShort, whose index i is paired with bit i.
            for (int i = 0; i < TimeSetActivity.weekdayShort.length; i++) {
                if (MyUtils.hasPurview(repeat, 1 << i)) {
                    if (count == 0) {
                        repStr += TimeSetActivity.weekdayShort[i];
                    } else {
                        repStr += "，" + TimeSetActivity.weekdayShort[i];
                    }
                    count++;
                }
            }
        }
        return repStr;
    }

    /**
     * Grid adapter over mAllowApps; mHandler passes that same list to onDataChange after refilling
     * it.
     */
    class AppInfoAdapter extends CommonAdapter<TKmAppInfo> {

        public AppInfoAdapter(Context context, List<TKmAppInfo> datas, int layoutId) {
            super(context, datas, layoutId);
            this.mContext = context;
            this.mDatas = datas;
        }

        @Override
        public void convert(int position, ViewHolder holder, TKmAppInfo item) {
            ImageView app_icon = holder.getView(R.id.id_iv_app_icon);
            // Loads the icon from item.url through the inherited mImageLoader.
            mImageLoader.displayImage(item.url, app_icon);
            TextView app_name = holder.getView(R.id.id_tv_app_name);
            app_name.setText(item.getName());
        }
    }


    // 重写Timepicker的监听器
    TimePicker.OnChangeListener endTimeListener = new TimePicker.OnChangeListener() {

        @Override
        public void onChange(int hour, int minute) {
            selectHour = hour;
            selectMinute = minute;
        }
    };
}
