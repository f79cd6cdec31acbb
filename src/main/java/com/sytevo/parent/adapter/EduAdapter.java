/*
 * Education news rows: each row loads the item's image with a default placeholder and shows its
 * title, date and creator. A click opens CustomWebViewActivity with the item's link and a fixed
 * title.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.activity.CustomWebViewActivity;
import com.sytevo.parent.beans.RssEduItem;
import com.sytevo.parent.util.ImageUtils;

import java.util.List;

/**
 * 教育资讯列表；点击一条在应用内浏览器中打开。
 */
public class EduAdapter extends CommonAdapter<RssEduItem> {

	public EduAdapter(Context context, List<RssEduItem> items) {
		super(context, items, R.layout.item_edu);
	}

	@Override
	public void convert(int position, ViewHolder holder, final RssEduItem item) {
		ImageUtils.myImageLoader(item.getImgUrl(), (ImageView) holder.getView(R.id.img), R.mipmap.jptj_default2);
		((TextView) holder.getView(R.id.name)).setText(item.getTitle());
		((TextView) holder.getView(R.id.date)).setText(item.getDc_date());
		((TextView) holder.getView(R.id.tip)).setText(item.getDc_creator());
		// The listener is set on every bind, so a recycled row opens its current item and not the
		// one it showed before.
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CustomWebViewActivity.class);
				intent.putExtra("link", item.getLink());
				intent.putExtra("title", "教育资讯");
				mContext.startActivity(intent);
			}
		});
	}
}
