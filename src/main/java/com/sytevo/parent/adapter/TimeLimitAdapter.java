/*
 * Binds allowed apps to rows with a name, an icon and a check box whose ticks live in a static map
 * keyed by row position. The constructor replaces that map, and initData adds false for each
 * position that has no entry yet. convert reads the tick from the map and picks the check box
 * background from btype. onDataChange swaps in the list and mode, tops up the map, then refreshes
 * the rows.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.parent.R;
import com.sytevo.parent.beans.AllowApp;

import java.util.HashMap;
import java.util.List;

/**
 * 时间管控 允许应用列表 adapter
 *
 */
public class TimeLimitAdapter extends CommonAdapter<AllowApp> {
    public int btype = 0;
    /**
     * Static and keyed by position, not by app, so it is shared with any other caller, and a tick
     * stays with its position when the list changes.
     */
    public static HashMap<Integer, Boolean> isSelected;
    View.OnClickListener mListener;
    boolean isBulkEdit;

    public TimeLimitAdapter(Context context, List<AllowApp> datas, int layoutId, View.OnClickListener listener, boolean isBulkEdit) {
        super(context, datas, layoutId);
        this.mDatas = datas;
        this.mListener = listener;
        this.isBulkEdit = isBulkEdit;
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }

    /**
     * 数据发生改变时手动调用
     *
     * @param btype 模式
     */
    public void onDataChange(List<AllowApp> data, int btype) {
        // Positions the new list adds start unselected; the others keep their state.
        this.btype = btype;
        this.mDatas = data;
        initData();
        this.notifyDataSetChanged();
    }

    // 初始化isSelected的数据
    private void initData() {
        for (int i = 0; i < mDatas.size(); i++) {
            // Keys at or past the new size are never removed, so if the list grows again they come
            // back with their old value.
            if (!getIsSelected().containsKey(i)) {
                getIsSelected().put(i, false);
            }
        }
    }

    @Override
    public void convert(int position, ViewHolder holder, AllowApp item) {
        TKmAppInfo appInfo = item.getAppInfo();
        TextView tv_name = holder.getView(R.id.id_tv_app_name);
        tv_name.setText(appInfo.name);
        CheckBox chkbox = holder.getView(R.id.id_btn_app_status);
        if (btype == 0) {
            chkbox.setBackgroundResource(R.drawable.gviewcheck_bg);
        } else {
            chkbox.setBackgroundResource(R.drawable.gviewcheck_bg_2);
        }
        chkbox.setChecked(getIsSelected().get(position));
        holder.setBitmapByUrl(R.id.id_iv_app_icon, appInfo.url);
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        TimeLimitAdapter.isSelected = isSelected;
    }
}
