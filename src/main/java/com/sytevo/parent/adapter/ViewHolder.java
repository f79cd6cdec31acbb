/*
 * Row holder for CommonAdapter: inflates the row layout once, stores itself as the row view's tag,
 * and caches child views by id in a SparseArray, so each id is looked up once per row.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytevo.parent.R;
import com.sytevo.parent.util.ImageUtils;

/**
 * 通用的列表行缓存
 */
public class ViewHolder {

	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		// Passing the parent with false gives the row the parent's layout params without attaching
		// it; the adapter returns it to the list instead.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// A recycled view must have come from this class, because its tag is cast to ViewHolder.
		return (ViewHolder) convertView.getTag();
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The caller picks V, and a wrong type fails at the caller's assignment, not here.
		return (V) view;
	}

	public View getConvertView() {
		return mConvertView;
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public ViewHolder setBitmapByUrl(int viewId, String url) {
		ImageUtils.myImageLoader(url, (ImageView) getView(viewId), R.mipmap.default_app_icon);
		return this;
	}
}
