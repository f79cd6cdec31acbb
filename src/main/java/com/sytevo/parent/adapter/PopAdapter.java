/*
 * Lists devices, each with a name and a check box. Every bind copies the item's isChecked flag
 * into the box, so a recycled row never keeps the previous device's tick.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.beans.TKmEquipmentDetails;

import java.util.List;

/**
 * 应用详情页用于显示应用由哪些设备管理的adapter
 *
 */
public class PopAdapter extends CommonAdapter<TKmEquipmentDetails> {

    public PopAdapter(Context context, List<TKmEquipmentDetails> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(int position, ViewHolder holder, TKmEquipmentDetails item) {

        TextView tv_name = holder.getView(R.id.id_tv_item_dev_name);
        tv_name.setText(item.getChild_EquipName());
        CheckBox checkBox = holder.getView(R.id.id_iv_selected);
        checkBox.setChecked(item.isChecked());
    }
}
