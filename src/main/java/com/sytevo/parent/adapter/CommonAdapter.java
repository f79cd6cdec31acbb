/*
 * Generic list adapter over a List<T>. getView gets a recycled or new ViewHolder for mLayoutId and
 * passes it with the row's item to the subclass's convert, which fills in the row.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 通用适配器：子类只需实现convert。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mDatas;
	protected int mLayoutId;
	protected ImageLoader mImageLoader = ImageLoader.getInstance();

	public CommonAdapter(Context context, List<T> datas, int layoutId) {
		mContext = context;
		mDatas = datas;
		mLayoutId = layoutId;
	}

	/**
	 * Swaps in the given list reference itself and redraws.
	 */
	public void onDataChange(List<T> datas) {
		mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows rather than failing.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids stay the same only while the list order does not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
		convert(position, holder, getItem(position));
		return holder.getConvertView();
	}

	public abstract void convert(int position, ViewHolder holder, T item);
}
