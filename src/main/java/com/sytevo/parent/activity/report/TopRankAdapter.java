/*
 * Fills each row of a top-app list: it looks up app info by appid to set the icon, name and
 * duration, then sizes a bar in proportion to the list's first item. The list is the same instance
 * that TopUsageFragment appends to, so the bar widths follow that list's current first entry.
 */
package com.sytevo.parent.activity.report;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmAppUsageStatistics;
import com.sytevo.parent.R;
import com.sytevo.parent.adapter.CommonAdapter;
import com.sytevo.parent.adapter.ViewHolder;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.MyUtils;

import java.util.List;

public class TopRankAdapter extends CommonAdapter<TKmAppUsageStatistics> {
	/**
	 * Each adapter (each report page) keeps its own list and width.
	 */
	private List<TKmAppUsageStatistics> myDatas;
	private int max_width;
	private long maxDur;

	public TopRankAdapter(Context context, List<TKmAppUsageStatistics> datas,
			int layoutId) {
		super(context, datas, layoutId);
		myDatas = datas;
		// The widest bar is 180dp, converted to pixels once per adapter.
		max_width = DensityUtil.dip2px(context, 180);
	}

	@Override
	public void convert(int position, ViewHolder holder,
			TKmAppUsageStatistics item) {

		// When getAppInfo returns null, this call sets no icon, name or duration text, but the bar
		// below is still sized.
		if (AppInfoUtil.getInstance().getAppInfo(item.appid) != null) {
			ImageView app_icon = holder.getView(R.id.id_iv_app_icon);
			mImageLoader.displayImage(AppInfoUtil.getInstance().getAppInfo(item.appid).getUrl(), app_icon);

			TextView app_name = holder.getView(R.id.id_tv_appname);
			app_name.setText(AppInfoUtil.getInstance().getAppInfo(item.appid).getName());

			TextView tv_dur = holder.getView(R.id.id_tv_dur);
			tv_dur.setText(MyUtils.convertMilliToMinStr(item.duration));// 使用时长

			// 同龄人使用平均情况:暂用使用时长显示
			TextView tv_avg = holder.getView(R.id.id_tv_avg);
			tv_avg.setText(MyUtils.convertMilliToMinStr(item.duration));
		}

		// 时长比例条，以第一项为最长
		TextView mLineMin = holder.getView(R.id.id_view_line);
		if (myDatas != null && myDatas.size() > 0) {
			long maxDur = myDatas.get(0).duration;
			// If the first item is 60 minutes and this one is 30, per is 0.5 and the bar is half
			// of max_width. The first row is always full width. A first duration of 0 gives NaN or
			// infinity here, which the int cast turns into 0 or Integer.MAX_VALUE.
			double per = (double) item.duration / maxDur;
			int thiswidth = (int) (max_width * per);

			// The existing params are changed and then set back so that the new width triggers a
			// layout pass.
			ViewGroup.LayoutParams lp = mLineMin.getLayoutParams();
			lp.width = thiswidth;
			// 重新设置宽度
			mLineMin.setLayoutParams(lp);
		}
	}
}
