/*
 * Shows a grid of apps that already have a time limit and lets a parent change or lift each limit.
 * newInstance and onCreateView pass the app list and bulk-edit flag through the arguments, and the
 * root view is built once and then reused. A tap in normal mode goes through the handler in two
 * steps: message 10001 loads the app's stored rule on a worker thread, and 10002 opens the picker
 * on the handler's looper, seeded with that rule's duration. Confirming saves the edited rule
 * through saveRuleRunnable, while the lift button calls setControlRuleInfoOffByAppid; a successful
 * removal asks the host to refresh its pager.
 */
package com.sytevo.parent.activity.timelimit;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.Toast;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.adapter.TimeLimitAdapter;
import com.sytevo.parent.adapter.ViewHolder;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.api.ControlRuleUtil;
import com.sytevo.parent.beans.AllowApp;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.wheelview.TimePicker;
import com.sytevo.parent.dialog.wheelview.TimePickerTipsDialog;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The host reads this fragment's list through onUnLocked from TimeLimitActivity.
 */
public class LimitFragment extends Fragment implements TimeLimitActivity.onUnLockedListener {
    /**
     * Argument key shared with newInstance; it has the same string as AllowFragment's key.
     */
    private static final String M_DATAS = "mLimitApps";
    /**
     * Each success code has a failure code that is its negative; 10001 and 10002 are the two steps
     * that open the edit dialog.
     */
    private static final int MSG_SAVE_OK = 1002;
    private static final int MSG_SAVE_ERROR = -1002;
    private static final int MSG_REMOVE_OK = 1001;
    private static final int MSG_REMOVE_ERROR = -1001;
    private static final String IS_BULKEDIT = "isBulkEdit";
    private boolean isBulkEdit = false;

    /**
     * Static, so it holds the adapter of the LimitFragment that created its view last; the click
     * listener reads btype from it.
     */
    public static TimeLimitAdapter mAdapter;

    private Activity mContext;

    GridView mGridView;

    /**
     * Set in onAttach; the MSG_REMOVE_OK case calls it.
     */
    private static OnDataChangedListener mDataListener;

    /**
     * Seeded from the stored rule in showAlertDialog, then updated by the picker's change
     * listener.
     */
    int selectHour;
    int selectMinute;
    List<AllowApp> mLimitApps;
    /**
     * Loaded by the 10001 step, edited by the dialog and read by both runnables, which run on
     * their own threads.
     */
    public TKmControlRuleInfo controlRuleInfo;

    /**
     * An instance handler, so messages posted here reach this fragment's own fields and dialog.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_SAVE_ERROR:
                    ToastUtil.showShortToast(AppContext.getContextObject(),"保存失败");
                    break;
                case MSG_REMOVE_ERROR:
                    ToastUtil.showShortToast(AppContext.getContextObject(),"移除失败");
                    break;
                case MSG_SAVE_OK:
                    ToastUtil.showShortToast(AppContext.getContextObject(), "保存成功");
                    break;
                case MSG_REMOVE_OK:
                    // Only a removal refreshes the host's pager; a successful save shows a toast
                    // only.
                    mDataListener.refreshViewPager();
                    ToastUtil.showShortToast(AppContext.getContextObject(), "移除成功");
                    break;
                // First step of opening the dialog: the rule lookup runs on a new thread, then the
                // position is passed on with 10002.
                case 10001:
                    final int index = (int) msg.obj;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // index is the grid position; that AllowApp's id is used as the app id
                            // for the lookup.
                            long appid = mLimitApps.get(index).getId();
                            controlRuleInfo = ControlRuleUtil.getInstance().getRuleByAppId(mContext, appid);
                            Message msg = new Message();
                            msg.what = 10002;
                            msg.obj = index;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                    break;
                // Second step, back on the handler's looper, so the dialog is built there and not
                // on the worker thread.
                case 10002:
                    int index2 = (int) msg.obj;
                    showAlertDialog(index2);
                    break;
            }
        }
    };

    /**
     * 实例化Fragment
     *
     * @param limits
     * @return
     */
    public static LimitFragment newInstance(List<AllowApp> limits, boolean isBulkEdit) {
        LimitFragment fragment = new LimitFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BULKEDIT, isBulkEdit);
        bundle.putSerializable(M_DATAS, (Serializable) limits);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View rootView;   //缓存Fragment view

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, //容器
                             Bundle savedInstanceState) {  //恢复保存的状态

        Bundle bundle = getArguments();
        mLimitApps = (List<AllowApp>) bundle.getSerializable(M_DATAS);
        isBulkEdit = bundle.getBoolean(IS_BULKEDIT);
        // 避免当前Fragment界面重复创建和加载数据
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.timelimit_pager, container,
                    false);
            // 避免fragment加载布局出错:The specified child already has a parent. You must call removeView() on the child's parent first
            // Fragment中实例化的控件会被缓存到view中，再次加载的时候仍是从缓存中加载的此控件。

            mGridView = (GridView) rootView
                    .findViewById(R.id.id_gv_timelimit_apps);

            // Handed to the adapter, which decides what view it is attached to.
            View.OnClickListener listener =new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext,"hhhh",Toast.LENGTH_SHORT).show();
                }
            };

            // Unlike AllowFragment's adapter, this one also takes the row layout and the bulk-edit
            // flag.
            mAdapter = new TimeLimitAdapter(mContext, mLimitApps,
                    R.layout.item_timelimit, listener, isBulkEdit);

            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    view.findViewById(R.id.id_btn_app_status);

                    // Guests are sent to log in or add a child; logged-in users who are not VIP
                    // get the VIP dialog.
                    if (AppContext.getInstance().isLogin()) {
                        if(ApiClient.getInstance().isVip()) {
                            // btype 0 is normal mode, where a tap starts the two-step flow to the
                            // edit dialog; any other value is selection mode.
                            if (mAdapter.btype == 0) {
                                Message msg = new Message();
                                msg.what = 10001;
                                msg.obj = position;
                                mHandler.sendMessage(msg);
                            } else {
                                // The selection is recorded in TimeLimitAdapter's map, which this
                                // grid draws from.
                                ViewHolder holder = (ViewHolder) view.getTag();
                                CheckBox cb1 = holder.getView(R.id.id_btn_app_status);
                                cb1.toggle();
                                TimeLimitAdapter.getIsSelected().put(position, cb1.isChecked());
                                mLimitApps.get(position).setSelected(cb1.isChecked());
                            }
                        }else {
                            ApiClient.getInstance().showVipDialog(mContext);
                        }

                    } else {
                        ApiClient.getInstance().goLoginOrAddchild(mContext);
                    }
                }
            });
        } else {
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
     * Nothing is shown when controlRuleInfo is null, that is, when the 10001 lookup found no rule.
     */
    public void showAlertDialog(int position) {

        //选择器初始化
        TimePicker.OnChangeListener onChanghelistener = new TimePicker.OnChangeListener() {
            @Override
            public void onChange(int selectedHour, int selectedMinute) {
                selectHour = selectedHour;
                selectMinute = selectedMinute;
            }
        };

        TKmAppInfo info = mLimitApps.get(position).getAppInfo();
        if (controlRuleInfo != null) {
            // Durations under a day are split into hours and minutes: if time is 90, selectHour is
            // 1 and selectMinute is 90 - 60 = 30.
            if (controlRuleInfo.dur < 24 * 60 * 60 * 1000) {
                int time = MyUtils.convertMilliToMin(controlRuleInfo.dur);
                selectHour = time / 60;
                selectMinute = time - selectHour * 60;
            } else {
                // A day or longer is shown as 23 h 59 min.
                selectHour = 23;
                selectMinute = 59;
            }


            //弹出时长选择弹窗
            TimePickerTipsDialog.Builder builder2 = new TimePickerTipsDialog.Builder(mContext,
                    selectHour, selectMinute, false, onChanghelistener);
            builder2.setTitle(info.name);
            //设置你的操作事项
            builder2.setPositiveButton("生效",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (ConstantValue.DemoData) {
                                ApiClient.getInstance().showAddChildDialog(mContext);
                            } else {
                                // Only dur, creattime and on are changed; ids and the time window
                                // stay as stored. Example: 2 h 15 min gives 7,200,000 + 900,000 =
                                // 8,100,000 ms.
                                int duration = (selectHour * 60 * 60 * 1000) + (selectMinute * 60 * 1000);
                                controlRuleInfo.dur = duration;
                                controlRuleInfo.creattime = System.currentTimeMillis();
                                controlRuleInfo.on = true;
                                // Zero passes and is saved; on a negative duration the dialog
                                // stays open.
                                if (duration < 0){
                                    ToastUtil.showShortToast(mContext,"时长设置有误！");
                                }else {
                                    new Thread(saveRuleRunnable).start();
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
            // The negative button lifts the limit rather than cancelling, and the dialog closes in
            // every case, demo mode included.
            builder2.setNegativeButton("解除",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (ConstantValue.DemoData) {
                                ApiClient.getInstance().showAddChildDialog(mContext);
                            } else {
                                new Thread(setControlRuleInfoOffByAppid).start();
                            }
                            dialog.dismiss();
                        }
                    });
            builder2.create().show();
        }
    }

    /**
     * Created once per fragment; it sends controlRuleInfo as it stands when the thread runs.
     */
    private BaseRunnable saveRuleRunnable = new BaseRunnable(AppContext.getInstance()) {


        @Override
        public Object DoWork() throws NoNetWorkException, TKmException,
                Exception {
            kmclient = new KmServiceClient();
            ParentService.Client _client = kmclient.open(context);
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
            // Here any non-null reply counts as success, unlike AllowFragment's positive-id check;
            // the reply is cached locally before the toast.
            if (obj != null){
                ControlRuleUtil.getInstance().saveControlRuleInfo(mContext, (TKmControlRuleInfo) obj);
                mHandler.sendEmptyMessage(MSG_SAVE_OK);
            }else {
                mHandler.sendEmptyMessage(MSG_SAVE_ERROR);
            }
        }

        @Override
        public void NoNetworkException() {

        }
    };

    /**
     * Turns the limit off on the server by app id, child id and equipment id, rather than by rule
     * id.
     */
    private BaseRunnable setControlRuleInfoOffByAppid = new BaseRunnable(AppContext.getInstance()) {

        @Override
        public Object DoWork() throws NoNetWorkException, TKmException, Exception {
            kmclient = new KmServiceClient();
            ParentService.Client _client = kmclient.open(context);
            TKmUser signUser = (TKmUser) ((AppContext) context).getSignUser(!ConstantValue.DemoData);
            // appId comes from the rule loaded for the tapped app, so the 10001 step must have set
            // controlRuleInfo.
            return _client.setControlRuleInfoOffByAppid(signUser, controlRuleInfo.appId, ConstantValue.KmEquip_Child.getChildId(), ConstantValue.KmEquip_Child.getId());
        }

        @Override
        public void DoResult(Object object) {
            // The reply is unboxed as a boolean; true posts MSG_REMOVE_OK, which also refreshes
            // the pager.
            if ((boolean) object){
                mHandler.sendEmptyMessage(MSG_REMOVE_OK);
            }else {
                mHandler.sendEmptyMessage(MSG_REMOVE_ERROR);
            }
        }

        @Override
        public void DoError(int reason) {

        }

        @Override
        public void NoNetworkException() {

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

    @Override
    public List<AllowApp> onUnLocked() {
        return mLimitApps;
    }
}
