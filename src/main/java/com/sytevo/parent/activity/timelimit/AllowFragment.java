/*
 * Shows a grid of apps that are currently allowed and lets a parent set a daily time limit on one
 * of them. newInstance packs the app list and a bulk-edit flag into the arguments, and
 * onCreateView reads them back, builds the grid once and caches its root view. A tap either opens
 * the duration picker or, when the adapter's btype is non-zero, toggles that app's selection.
 * Confirming the picker fills controlRuleInfo, which saveRuleRunnable sends on a worker thread.
 * When the reply has a positive id, the rule is stored through ControlRuleUtil and the static
 * handler asks the host activity to refresh its pager.
 */
package com.sytevo.parent.activity.timelimit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragment;
import com.sytevo.parent.adapter.TimeLimitRAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.api.ControlRuleUtil;
import com.sytevo.parent.beans.AllowApp;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.wheelview.TimePicker;
import com.sytevo.parent.dialog.wheelview.TimePickerTipsDialog;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The host reads this fragment's list through onLocked, which returns the list taken from the
 * arguments; taps in selection mode set the selected flag on its items.
 */
@SuppressLint("NewApi")
public class AllowFragment extends BaseFragment implements TimeLimitActivity.onLockedListener {
    /**
     * Message codes for mHandler; only MSG_SAVE_SUCCESS has a case there.
     */
    private static final int MSG_SAVE_SUCCESS=1001;
    private static final int MSG_SAVE_FAILTURE=1002;

    /**
     * Argument keys written by newInstance and read by onCreateView, so both must use the same
     * strings.
     */
    private static final String M_DATAS = "mLimitApps";
    private static final String IS_BULKEDIT = "isBulkEdit";
    private boolean isBulkEdit = false;


    /**
     * Static, so it holds the adapter of whichever AllowFragment created its view last; the click
     * listener reads btype from it.
     */
    public static TimeLimitRAdapter mAdapter;

    private Activity mContext;

    GridView mGridView;

    /**
     * Set in onAttach from the host activity; it is static so the static handler can reach it.
     */
    private static OnDataChangedListener mDataListener;

    /**
     * Hours and minutes chosen in the picker, written by its change listener and read when the
     * user confirms.
     */
    int selectHour;
    int selectMinute;

    List<AllowApp> mAllowApps;

    /**
     * Rule built by the dialog and sent by saveRuleRunnable; it is replaced by the server's reply
     * during the save.
     */
    public TKmControlRuleInfo controlRuleInfo;

    /**
     * DoResult posts here instead of touching the UI itself, so the toast and pager refresh run on
     * this handler's looper.
     */
    private static Handler mHandler=new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                case MSG_SAVE_SUCCESS:
                    ToastUtil.showShortToast(AppContext.getContextObject(),"设置成功");
                    // Asks the host to refresh its pager once a rule has been saved.
                    mDataListener.refreshViewPager();
                    break;
            }
        }
    };

    /**
     * 实例化Fragment
     *
     * @param allows
     * @return
     */
    public static AllowFragment newInstance(List<AllowApp> allows, boolean isBulkEdit) {
        AllowFragment fragment = new AllowFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BULKEDIT, isBulkEdit);
        // The cast needs a serializable List implementation such as ArrayList; any other list
        // makes newInstance throw ClassCastException.
        bundle.putSerializable(M_DATAS, (Serializable) allows);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View rootView;   //缓存Fragment view

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, //容器
                             Bundle savedInstanceState) {  //恢复保存的状态

        // Arguments are read on every call, even when the cached view is reused, so mAllowApps and
        // isBulkEdit always match the bundle from newInstance.
        Bundle bundle = getArguments();
        mAllowApps = (List<AllowApp>) bundle.getSerializable(M_DATAS);
        isBulkEdit = bundle.getBoolean(IS_BULKEDIT);

        // 避免当前Fragment界面重复创建和加载数据
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.timelimit_pager, container,
                    false);
            // 避免fragment加载布局出错:The specified child already has a parent. You must call removeView() on the child's parent first
            // Fragment中实例化的控件会被缓存到view中，再次加载的时候仍是从缓存中加载的此控件。

            mGridView = (GridView) rootView
                    .findViewById(R.id.id_gv_timelimit_apps);

            // mContext is already set here because onAttach runs before onCreateView.
            mAdapter=new TimeLimitRAdapter(mAllowApps,mContext);
            mGridView.setAdapter(mAdapter);
            // A logged-in user must also be VIP to act; a guest skips that check and gets the same
            // picker or toggle.
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    view.findViewById(R.id.id_btn_app_status);

                    if(AppContext.getInstance().isLogin()) {
                        if (ApiClient.getInstance().isVip()) {
                            // btype 0 is normal mode, where a tap opens the duration picker; any
                            // other value is selection mode.
                            if (mAdapter.btype == 0) {
                                showAlertDialog(view, position);
                            } else {
                                // Selection mode: flip the row's checkbox and copy the new state
                                // into both the adapter's static selection map and the AllowApp,
                                // so later bulk actions see it.
                                TimeLimitRAdapter.ViewHolder holder = (TimeLimitRAdapter.ViewHolder) view.getTag();
                                holder.id_btn_app_status.toggle();
                                TimeLimitRAdapter.getIsSelected().put(position, holder.id_btn_app_status.isChecked());
                                mAllowApps.get(position).setSelected(holder.id_btn_app_status.isChecked());
                            }
                        }else {
                            ApiClient.getInstance().showVipDialog(mContext);
                        }
                    }else {
                        if (mAdapter.btype == 0) {
                            showAlertDialog(view, position);
                        } else {
                            TimeLimitRAdapter.ViewHolder holder = (TimeLimitRAdapter.ViewHolder) view.getTag();
                            holder.id_btn_app_status.toggle();
                            TimeLimitRAdapter.getIsSelected().put(position, holder.id_btn_app_status.isChecked());
                            mAllowApps.get(position).setSelected(holder.id_btn_app_status.isChecked());
                        }
                    }
                }
            });

        }else {
            // The cached view may still be attached to the container it was shown in before.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each call resets the picker to 1 h 0 min and builds a fresh rule; nothing is sent until the
     * positive button is pressed.
     */
    public void  showAlertDialog(View view, final int position){

        //选择器初始化
        selectHour = 1;
        selectMinute = 0;
        TimePicker.OnChangeListener onChanghelistener= new TimePicker.OnChangeListener() {
            @Override
            public void onChange(int selectedHour, int selectedMinute) {
                selectHour = selectedHour;
                selectMinute = selectedMinute;
            }
        };

        //弹出时长选择弹窗
        final TimePickerTipsDialog.Builder builder = new TimePickerTipsDialog.Builder(mContext,
                selectHour, selectMinute, false, onChanghelistener);
        final TKmAppInfo info = mAllowApps.get(position).getAppInfo();
        // A new rule object per dialog, so fields from an earlier save do not carry over; the
        // runnable reads this field rather than a local.
        controlRuleInfo = new TKmControlRuleInfo();
        builder.setTitle(info.name);
        //设置你的操作事项
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // In demo mode nothing is saved; the add-child prompt is shown and the
                        // dialog closes.
                        if (ConstantValue.DemoData) {
                            ApiClient.getInstance().showAddChildDialog(mContext);
                            dialog.dismiss();
                        }else {
                            // Milliseconds: for 1 h 30 min, 1*3,600,000 + 30*60,000 = 5,400,000.
                            int duration = (selectHour * 60 * 60 * 1000) + (selectMinute * 60 * 1000);
                            controlRuleInfo.parentId = ConstantValue.KmUser.userid;
                            controlRuleInfo.childId = ConstantValue.KmEquip_Child.getChildId();
                            controlRuleInfo.equipmentId = ConstantValue.KmEquip_Child.getId();
                            // The window spans the whole day, 0 to 86,400,000 ms, so only dur
                            // limits use.
                            controlRuleInfo.startTime = 0;
                            controlRuleInfo.endTime = 24 * 60 * 60 * 1000;
                            controlRuleInfo.appId = info.id;
                            controlRuleInfo.dur = duration;
                            controlRuleInfo.creattime = System.currentTimeMillis();
                            controlRuleInfo.on = true;
                            // Zero passes this check and is saved; only a negative duration is
                            // refused.
                            if (duration < 0){
                                ToastUtil.showShortToast(mContext,"时长设置有误！");
                            }else {
                                // The save runs on a new thread, and the dialog closes only on
                                // this path, so a refused duration leaves it open for another try.
                                new Thread(saveRuleRunnable).start();
                                dialog.dismiss();
                            }
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * Created once per fragment and reused for every save; it reads controlRuleInfo when it runs,
     * so it sends whatever the last confirmed dialog put there.
     */
    private BaseRunnable saveRuleRunnable = new BaseRunnable(AppContext.getInstance()) {


        @Override
        public Object DoWork() throws NoNetWorkException, TKmException,
                Exception {
            kmclient = new KmServiceClient();
            ParentService.Client _client = kmclient.open(context);
            // Signed-in user taken from the application context; the flag passed is the inverse of
            // the demo-data switch.
            TKmUser signUser = (TKmUser) ((AppContext) context).getSignUser(!ConstantValue.DemoData);
            // The rule returned by the first call replaces controlRuleInfo and is sent again;
            // DoWork returns the second call's result.
            controlRuleInfo = _client.saveControlRuleInfo(signUser,controlRuleInfo);
            return _client.saveControlRuleInfo(signUser,controlRuleInfo);
        }

        @Override
        public void DoError(int errorCode) {
        }

        @Override
        public void DoResult(Object obj) {
            // A positive id is taken to mean the server stored the rule; only then is it cached
            // locally and success posted.
            controlRuleInfo = (TKmControlRuleInfo) obj;
            if (controlRuleInfo.id > 0){
                ControlRuleUtil.getInstance().saveControlRuleInfo(mContext, (TKmControlRuleInfo) obj);
                mHandler.sendEmptyMessage(MSG_SAVE_SUCCESS);
            }else {
                mHandler.sendEmptyMessage(MSG_SAVE_FAILTURE);
            }
        }

        @Override
        public void NoNetworkException() {

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After super.onAttach, getActivity() returns the activity being attached, so mContext is
        // that activity.
        mContext = getActivity();
        try {
            // The host must implement OnDataChangedListener; if it does not, attaching fails with
            // a ClassCastException naming the activity.
            mDataListener = (OnDataChangedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnArticleSelectedListener");
        }
    }



    /**
     * Returns the same list as onLocked, including selection flags set in selection mode.
     */
    public List<AllowApp> getDatas() {
        return mAllowApps;
    }

    /**
     * Returns the field itself, not a copy, so callers see the fragment's current selection flags.
     */
    @Override
    public List<AllowApp> onLocked() {
        return mAllowApps;
    }
}
