/*
 * Shows every app of the selected child device as locked, allowed or limited, lets the user switch
 * the non-locked ones, and hands the allowed app ids back to the calling screen. onCreate starts a
 * background load whose result builds mDatas in three groups. An AooAdapter then keeps each app's
 * status in its own statusMap, which the row checkboxes change. The check-all switch rewrites
 * mDatas and asks mHandler to reload the adapter. On back, the ids marked allowed in statusMap are
 * joined into a comma-separated string and returned with their count.
 */
package com.sytevo.parent.activity.timeset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.beans.AllowApp;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.SwitchView;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class AllowAppsActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_TYPE = "type";
    public static final String KEY_INFO = "info";
    public static final String KEY_APPID = "appid";
    /**
     * Sent from DoResult to set the check-all switch: a positive arg1 turns it on, any other value
     * turns it off.
     */
    public static final int MSG_CHKALL = 0x8001;
    /**
     * Status codes stored on each AllowApp and in the adapter's statusMap. Locked apps are the
     * ones under control and have no checkbox; allowed apps are returned to the caller; limited
     * apps are not.
     */
    public static final int TYPE_LOCK = 0x0701;
    public static final int TYPE_ALLOW = 0x0702;
    public static final int TYPE_LIMIT = 0x0703;
    /**
     * Mirrors the check-all switch. Every call to toggleSwitch is guarded by it, so the switch is
     * flipped only when its state differs from the wanted one.
     */
    private boolean hasChkAll;
    ImageButton mBtnBack;
    ListView mListView;
    List<AllowApp> mDatas;
    AooAdapter mAdapter;
    SwitchView mBtnChkAll;
    /**
     * True until DoResult first builds and attaches the adapter; later results only refresh it.
     */
    private boolean isInit = true;
    int req_code;
    HashSet<String> allowAppIds = new HashSet<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeset_allowapps);
        // Request code from the caller; 0 when the extra is absent.
        req_code = getIntent().getIntExtra(TimeSetActivity.KEY_REQ_CODE, 0);
        initView();
        initEvents();

    }

    private void initView() {
        mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
        mListView = (ListView) findViewById(R.id.id_lv_allowapps);
        mDatas = new ArrayList<AllowApp>();

        mBtnChkAll = (SwitchView) findViewById(R.id.id_sv_chk_all);

        // The switch listener writes statuses into mDatas, not into the adapter, so its effect
        // reaches the rows only when DATA_REFRESH makes the adapter reread mDatas.
        mBtnChkAll.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn() {
                // Turning the switch on marks every app that is not locked as allowed.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getStatusType() != TYPE_LOCK) {
                        mDatas.get(i).setStatusType(TYPE_ALLOW);
                    }
                }
                if (!hasChkAll) {
                    mBtnChkAll.toggleSwitch(true);
                    hasChkAll = true;
                }
                mHandler.sendEmptyMessage(DATA_REFRESH);
            }

            @Override
            public void toggleToOff() {
                // Turning it off marks every app that is not locked as limited; locked apps keep
                // their status either way.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getStatusType() != TYPE_LOCK) {
                        mDatas.get(i).setStatusType(TYPE_LIMIT);
                    }
                }
                if (hasChkAll) {
                    mBtnChkAll.toggleSwitch(false);
                    hasChkAll = false;
                }
                mHandler.sendEmptyMessage(DATA_REFRESH);
            }
        });

        // 从服务器端拿数据
        new Thread(getAllowAppBaseRunnable).start();
    }

    private void initEvents() {
        mBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_back:
                // Before the list has loaded there is no choice to return, so the caller keeps
                // its own.
                if (mAdapter == null) {
                    finish();
                    break;
                }
                Intent result = new Intent();
                // Only the adapter's statusMap is read, so the result reflects the checkbox
                // choices rather than the statuses stored on the AllowApp objects.
                Map<Long, Integer> map = this.mAdapter.getStatusMap();
                // 允许使用的数量
                int count = 0;
                String exceptapp = "";
                // Allowed ids are joined with commas in the HashMap's iteration order, which need
                // not match the list order. For example, {5: allow, 7: limit, 9: allow} gives
                // count 2 and "5,9" or "9,5". When nothing is allowed, the result is an empty
                // string and count 0.
                for (Map.Entry<Long, Integer> entry : map.entrySet()) {
                    if (entry.getValue() == TYPE_ALLOW) {
                        if (count == 0) {
                            exceptapp += String.valueOf(entry.getKey());
                        } else {
                            exceptapp += "," + String.valueOf(entry.getKey());
                        }
                        count++;
                    }
                }
                // The id string goes under EditTimeSetActivity.KEY_EXCEPTAPP. DoResult reads the
                // same key from the incoming intent, so a returned choice can be passed in again
                // on the next visit.
                result.putExtra("exceptappcount", count);
                result.putExtra(EditTimeSetActivity.KEY_EXCEPTAPP, exceptapp);

                // 设置返回码和返回携带的数据
                AllowAppsActivity.this.setResult(RESULT_OK, result);

                AllowAppsActivity.this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the back button's logic. With no adapter yet the screen
        // simply closes; otherwise the allowed ids are set as the result first.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAdapter == null) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent result = new Intent();
            Map<Long, Integer> map = this.mAdapter.getStatusMap();
            // 允许使用的数量
            int count = 0;
            String exceptapp = "";
            for (Map.Entry<Long, Integer> entry : map.entrySet()) {
                if (entry.getValue() == TYPE_ALLOW) {
                    if (count == 0) {
                        exceptapp += String.valueOf(entry.getKey());
                    } else {
                        exceptapp += "," + String.valueOf(entry.getKey());
                    }
                    count++;
                }
            }
            result.putExtra("exceptappcount", count);
            result.putExtra(EditTimeSetActivity.KEY_EXCEPTAPP, exceptapp);

            // 设置返回码和返回携带的数据
            AllowAppsActivity.this.setResult(RESULT_OK, result);

            AllowAppsActivity.this.finish();
        }
        // false is returned for every key, including back after finish, so the event is reported
        // as not handled.
        return false;
    }

    /**
     * List adapter for mDatas. Each row shows the app icon, name and a status text, plus a
     * checkbox for allowed or limited apps. A checkbox change also keeps the activity's check-all
     * switch in step.
     */
    class AooAdapter extends BaseAdapter {

        protected Context mContext;
        protected LayoutInflater mInflater;
        protected List<AllowApp> mDatas;
        protected int mLayoutId;
        // HashMap的键是AllowApp类的id
        private Map<Long, Integer> statusMap = new HashMap<Long, Integer>();
        private ImageLoader mImageLoader;

        public AooAdapter(Context context, List<AllowApp> datas) {
            this.mDatas = datas;
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            initStatus(datas);
            this.mImageLoader = ImageLoader.getInstance();
        }

        /**
         * Copies each item's status into statusMap under its id. Entries are overwritten, never
         * removed, so every id shown has an entry before setData reads it.
         */
        private void initStatus(List<AllowApp> datas) {
            System.out.println("=====AllowappsAdapter===== initStatus=========");
            for (AllowApp map : datas) {

                long appid = map.getId();

                int statusType = map.getStatusType();

                statusMap.put(appid, statusType);
            }
        }

        /**
         * Checkbox changes live only in statusMap, so this call replaces them with the statuses
         * stored on the items. Those are the statuses that toggleToOn and toggleToOff have just
         * rewritten.
         */
        public void onDataChange(List<AllowApp> data) {
            this.mDatas = data;
            initStatus(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position itself; the app id is not used as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated, and its child views cached in a ViewHolder
            // tag, only when no convertView is passed in.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_allowapps, null);
                holder = new ViewHolder();
                holder.app_icon = (ImageView) convertView.findViewById(R.id.id_item_allow_app_icon);
                holder.app_name = (TextView) convertView.findViewById(R.id.id_item_allow_app_name);
                holder.app_status = (TextView) convertView.findViewById(R.id.id_tv_status);
                holder.check = (CheckBox) convertView.findViewById(R.id.id_iv_checkbox);

                // 设置控件集到convertView
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            setData(position, holder);
            return convertView;
        }

        private void setData(int position, final ViewHolder holder) {
            final AllowApp item = mDatas.get(position);

            final TKmAppInfo info = item.getAppInfo();
            final long appid = item.getId();
            // Unboxes the status recorded for this app; initStatus has put one for every item in
            // mDatas.
            int statusType = statusMap.get(item.getId());
            mImageLoader.displayImage(AppInfoUtil.getInstance().getAppInfoImageUrl(appid), holder.app_icon);
            holder.app_name.setText(info.getName());

            // The listener is replaced before setChecked below, so a recycled row never writes
            // into the entry of the app it showed before. setChecked then fires this new listener
            // whenever it changes the box's state.
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        statusMap.put(appid, TYPE_ALLOW);
                        holder.app_status.setTextAppearance(mContext, R.style.Text_style_H8);
                        holder.app_status.setText(R.string.allow);
                    } else {
                        statusMap.put(appid, TYPE_LIMIT);
                        holder.app_status.setTextAppearance(mContext, R.style.Text_style_H5);
                        holder.app_status.setText(R.string.forbid);
                    }
                    // 全部允许时打开全选开关，否则关闭
                    boolean all = true;
                    // Only limited apps clear the flag; locked apps are ignored. For example,
                    // {lock, allow, allow} turns the switch on, while {allow, limit} turns it off.
                    for (Map.Entry<Long, Integer> entry : statusMap.entrySet()) {
                        Integer value = entry.getValue();
                        if (value == TYPE_LIMIT) {
                            all = false;
                        }
                    }
                    if (all) {
                        if (!hasChkAll) {
                            mBtnChkAll.toggleSwitch(true);
                            hasChkAll = true;
                        }

                    } else {
                        if (hasChkAll) {
                            mBtnChkAll.toggleSwitch(false);
                            hasChkAll = false;
                        }
                    }
                }
            });

            // Allowed and limited rows show the checkbox and a 12dp status text, each in its own
            // color. Any other status, such as a locked app, hides the checkbox and shows
            // has_limit_dur in 17dp red.
            if (statusType == TYPE_ALLOW) {
                holder.check.setChecked(true);
                holder.check.setVisibility(View.VISIBLE);
                holder.app_status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                holder.app_status.setTextColor(Color.parseColor("#00C69E"));
                holder.app_status.setText(R.string.allow);
            } else if (statusType == TYPE_LIMIT) {
                holder.check.setChecked(false);
                holder.check.setVisibility(View.VISIBLE);
                holder.app_status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                holder.app_status.setTextColor(Color.parseColor("#666666"));
                holder.app_status.setText(R.string.forbid);
            } else {
                holder.check.setVisibility(View.GONE);
                holder.app_status.setText(R.string.has_limit_dur);
                holder.app_status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                holder.app_status.setTextColor(Color.RED);
            }
        }

        private class ViewHolder {
            ImageView app_icon;
            TextView app_name;
            TextView app_status;
            CheckBox check;
        }

        public Map<Long, Integer> getStatusMap() {
            return statusMap;
        }

        public void setStatusMap(Map<Long, Integer> statusMap) {
            this.statusMap = statusMap;
        }
    }

    /**
     * Asks the handler to reload the adapter from mDatas.
     */
    protected static final int DATA_REFRESH = 0x1001;
    /**
     * Created with the activity, so messages are handled on the main thread, where the switch and
     * the adapter can be touched.
     */
    Handler mHandler=new Handler(){
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
				case MSG_CHKALL:
					if(msg.arg1>0){
			            if (!hasChkAll) {
			                mBtnChkAll.toggleSwitch(true);
			                hasChkAll = true;
			            }
					}else{
			            if (hasChkAll) {
			                mBtnChkAll.toggleSwitch(false);
			                hasChkAll = false;
			            }
					}
					break;
				case DATA_REFRESH:
                    mAdapter.onDataChange(mDatas);
                    break;
				default:
					break;
				}
               // Every message, MSG_CHKALL included, ends with a reload of the adapter from
               // mDatas.
               mAdapter.onDataChange(mDatas);
    	};
    };
	/**
	 * DoWork queries the service off the main thread, DoResult turns its result into mDatas and
	 * the adapter, and DoError still creates an adapter so the back handlers have one.
	 */
	public BaseRunnable getAllowAppBaseRunnable=new BaseRunnable(this) {
		
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException, Exception {
			kmclient=new KmServiceClient();
	    	mBaseHandler.sendEmptyMessage(0);
            
            ParentService.Client client=kmclient.open(context);
            TKmUser user=AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
    		// The current device's full app list, kept in ConstantValue for DoResult.
    		ConstantValue.KmAppIdList = client.getEquipmentAllAPP(user,ConstantValue.KmEquip_Child.getId());
    		// The returned ids are the apps under control; DoResult marks them as locked.
    		return client.getEquipmentUnderControlAPP(user,ConstantValue.KmEquip_Child.getId());
		}

		@Override
		public void DoResult(Object result) {
			List<Long> locksIds=(List<Long>) result;
			
			mDatas=new ArrayList<AllowApp>();
			
			List<AllowApp> lockList = new ArrayList<AllowApp>();
			List<AllowApp> allowList = new ArrayList<AllowApp>();
			List<AllowApp> forbidList = new ArrayList<AllowApp>();
			AllowApp data;
			
			List<Long> allowAppIds=new ArrayList<Long>();
			if(req_code==10002){
				
			}
			// The caller may pass the earlier allowed ids as a comma-separated string. For
			// example, "12,30" marks apps 12 and 30 as allowed unless they are locked.
			// Long.parseLong throws on a part that is not a number.
			String exceptapp = getIntent().getStringExtra(EditTimeSetActivity.KEY_EXCEPTAPP);
			if (!MyUtils.isEmpty(exceptapp)) {
				String[] exceptAppIdStrs = exceptapp.split(",");
				// These calls act on the local list declared above, which hides the HashSet field
				// of the same name.
				allowAppIds.clear();
				for (int i = 0; i < exceptAppIdStrs.length; i++) {
					allowAppIds.add(Long.parseLong(exceptAppIdStrs[i]));
				}
			}
			// Each app in the full list falls into exactly one group: locked if it is under
			// control, otherwise allowed if the caller listed it, otherwise limited.
			for(Long appid:ConstantValue.KmAppIdList){
				long id = appid;
				data = new AllowApp();
				data.setId(appid);
				data.setAppInfo(AppInfoUtil.getInstance().getAppInfo(id));
				// 状态type，锁定、允许使用、禁止使用
				if (locksIds.contains(appid)) {
					data.setStatusType(TYPE_LOCK);
					lockList.add(data);
				} else {
					if(allowAppIds.contains(appid)){
						data.setStatusType(TYPE_ALLOW);
						allowList.add(data);
					}else{
						data.setStatusType(TYPE_LIMIT);
						forbidList.add(data);
					}
				}
			}
			// Locked apps come first, then allowed ones. Limited apps are appended after the
			// switch message is queued, giving the order lock, allow, limit.
			mDatas.addAll(lockList);
			mDatas.addAll(allowList);
			Message msg=new Message();
			msg.what=MSG_CHKALL;
			// The switch starts on only when no app is limited. For example, a list with only
			// locked and allowed apps sends a positive arg1, while a single limited app causes -1
			// to be sent.
			if (forbidList != null && forbidList.size() == 0 ) {
				// 没有禁止使用的应用则全选开关打开
				msg.arg1=0x1f41;
				mHandler.sendMessage(msg);
			} else {
				// 有禁止使用的应用则全选开关关闭
				msg.arg1=-1;
				mHandler.sendMessage(msg);
			}
			mDatas.addAll(forbidList);

			// The first result creates the adapter and attaches it to the list view; a later one
			// only asks the handler to reload it from the new mDatas.
			if (isInit) {
				mAdapter = new AooAdapter(AllowAppsActivity.this, mDatas);
				mListView.setAdapter(mAdapter);
				isInit = false;
			} else {
				mHandler.sendEmptyMessage(DATA_REFRESH);
			}
		}
		@Override
		public void DoError(int error) {
            // On error the adapter is built over whatever mDatas holds, which is the empty list
            // from initView if no result has arrived. This adapter is not attached to the list
            // view.
            if (isInit) {
                mAdapter = new AooAdapter(AllowAppsActivity.this, mDatas);
            }
            mHandler.sendEmptyMessage(DATA_REFRESH);
		}
		@Override
		public void NoNetworkException() {
			
		}
    	
    };
    
}
