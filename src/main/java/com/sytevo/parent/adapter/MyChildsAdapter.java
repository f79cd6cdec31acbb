/*
 * Shows the parent's children as a list, writing each TKmChild's name field into the row's single
 * text view; CommonAdapter handles inflation and view reuse.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sytevo.kmservice.TKmChild;
import com.sytevo.parent.R;

import java.util.List;

/**
 * 孩子列表adapter
 *
 */
public class MyChildsAdapter extends CommonAdapter<TKmChild> {

    public MyChildsAdapter(Context context, List<TKmChild> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(int position, ViewHolder holder, TKmChild item) {
        TextView tv = holder.getView(R.id.id_tv_child_name);
        tv.setText(item.name);
    }
}
