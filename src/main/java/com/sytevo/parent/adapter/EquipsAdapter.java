/*
 * Shows a child's devices as a list with one text row per device, filled from getChild_EquipName,
 * while CommonAdapter supplies the row layout and view holder.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.beans.TKmEquipmentDetails;

import java.util.List;

/**
 * 孩子的设备列表adapter
 *
 */
public class EquipsAdapter extends CommonAdapter<TKmEquipmentDetails> {

    public EquipsAdapter(Context context, List<TKmEquipmentDetails> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(int position, ViewHolder holder, TKmEquipmentDetails item) {
        TextView tv = holder.getView(R.id.id_tv_child_info);
        tv.setText(item.getChild_EquipName());
    }
}
