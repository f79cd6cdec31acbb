package com.sytevo.parent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.parent.R;

import java.util.HashMap;
import java.util.List;

public class WeekDayAdapter extends CommonAdapter<HashMap<String,Object>> {

	public WeekDayAdapter(Context context, List<HashMap<String,Object>> datas,int layoutId) {
		super(context, datas,layoutId);
	}

	@Override
	public void convert(int position, ViewHolder holder, HashMap<String,Object> item) {

		TextView tv_day=holder.getView(R.id.id_tv_weekday);
		tv_day.setText((String) item.get("name"));

		// item must hold a non-null Boolean under "isSelected", since unboxing null throws.
		// Unselected rows hide the icon that a recycled row may show.
		if ((boolean) item.get("isSelected")) {
			ImageView iv_selected=holder.getView(R.id.id_iv_selected);
			iv_selected.setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.id_iv_selected).setVisibility(View.GONE);
		}
	}
}
