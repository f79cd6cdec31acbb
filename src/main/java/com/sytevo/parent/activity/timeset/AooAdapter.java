/*
 * Adapter that shows one row per AllowApp with its icon, name and status, where the row checkbox
 * switches an app between allowed and limited. Statuses live in a static statusMap shared by every
 * instance and reachable through the static getter and setter, so a new adapter adds to the map
 * left by an earlier one instead of starting empty. initStatus copies statuses from the items,
 * setData reads the map to draw each row, and the row listener writes the checkbox choice back.
 * Unlike the activity's inner adapter, a checkbox change here does not touch any check-all switch.
 */
package com.sytevo.parent.activity.timeset;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.parent.R;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.beans.AllowApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

	/** 自定义适配器，记录每个应用的允许状态 */
public  class AooAdapter extends BaseAdapter{
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<AllowApp> mDatas;
	protected int mLayoutId;
	// HashMap的键是AllowApp类的id
	private static  Map<Long,Integer> statusMap=new HashMap<Long, Integer>();
	private ImageLoader mImageLoader;
	
	public AooAdapter(Context context,List<AllowApp> datas){
		this.mDatas=datas;
		this.mContext=context;
		this.mInflater=LayoutInflater.from(context);
		initStatus(datas);
		this.mImageLoader = ImageLoader.getInstance();
	}

	/**
	 * Overwrites each item's entry with the status stored on the item, which also discards earlier
	 * checkbox choices for those ids.
	 */
	private void initStatus(List<AllowApp> datas) {
		System.err.println("=====AllowappsAdapter===== initStatus=========");
		for (AllowApp map : datas) {

			long appid = map.getId();

			int statusType = map.getStatusType();

			System.err.println(statusType);

			statusMap.put(appid, statusType);
		}
	}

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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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
		// Unboxes the stored status; initStatus has put one for every item's id.
		int statusType = statusMap.get(item.getId());
		mImageLoader.displayImage(AppInfoUtil.getInstance().getAppInfoImageUrl(appid), holder.app_icon);
		holder.app_name.setText(info.getName());

		// Set before setChecked below, so a recycled row writes only this app's entry. The
		// listener records allow or limit and restyles the status text through the text appearance
		// styles.
		holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					statusMap.put(appid,AllowAppsActivity.TYPE_ALLOW);
					holder.app_status.setTextAppearance(mContext, R.style.Text_style_H8);
					holder.app_status.setText(R.string.allow);
				}else{
						statusMap.put(appid,AllowAppsActivity.TYPE_LIMIT);
					holder.app_status.setTextAppearance(mContext, R.style.Text_style_H5);
					holder.app_status.setText(R.string.forbid);
				}
			}
		});

		// Any status other than allow or limit, such as a locked app, hides the checkbox and shows
		// has_limit_dur in 17dp red.
		if (statusType==AllowAppsActivity.TYPE_ALLOW) {
			holder.check.setChecked(true);
			holder.check.setVisibility(View.VISIBLE);
			holder.app_status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			holder.app_status.setTextColor(Color.parseColor("#00C69E"));
			holder.app_status.setText(R.string.allow);
		}else if (statusType==AllowAppsActivity.TYPE_LIMIT) {
			holder.check.setChecked(false);
			holder.check.setVisibility(View.VISIBLE);
			holder.app_status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			holder.app_status.setTextColor(Color.parseColor("#666666"));
			holder.app_status.setText(R.string.forbid);
		}else{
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

	public static Map<Long, Integer> getStatusMap() {
		return statusMap;
	}

	/**
	 * Replaces the shared map for every instance, including adapters already created.
	 */
	public static void setStatusMap(Map<Long, Integer> statusMap) {
		AooAdapter.statusMap = statusMap;
	}
	}
