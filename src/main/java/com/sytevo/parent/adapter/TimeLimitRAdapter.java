/*
 * Shows allowed apps in a list with a name, an icon and a check box, using its own view holder
 * instead of CommonAdapter. Tick states live in a static map keyed by row position. The
 * constructor replaces that map, initData tops it up with false for new positions, and getView
 * reads it on each bind. onDataChange swaps in a new list and mode and refreshes the rows, and
 * btype chooses between two check box backgrounds.
 */
package com.sytevo.parent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.beans.AllowApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.HashMap;
import java.util.List;

/**
 * 时间管控 允许应用列表 adapter
 *
 */
@SuppressLint("UseSparseArrays")
public class TimeLimitRAdapter extends BaseAdapter {
    public List<AllowApp> mdatas;
    /**
     * Replaced by every new instance, so the adapter built last owns the map that getIsSelected
     * returns to all callers.
     */
    public static HashMap<Integer, Boolean> isSelected;// 用来控制CheckBox的选中状况
    public Context mcontext;
    public int btype = 0;
    private LayoutInflater inflater = null;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Shows the default app icon while loading, for an empty address and on failure. Images are
     * cached in memory and on disk, stretched to the view, decoded as RGB_565 and faded in over
     * 100 ms.
     */
    private DisplayImageOptions options;

    public TimeLimitRAdapter(List<AllowApp> datas, Context context) {
        this.mcontext = context;
        this.mdatas = datas;
        inflater = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_app_icon)
                .showImageForEmptyUri(R.mipmap.default_app_icon)
                .showImageOnFail(R.mipmap.default_app_icon).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(100)).build();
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
        this.mdatas = data;
        initData();
        this.notifyDataSetChanged();
    }

    // 初始化isSelected的数据
    private void initData() {
        for (int i = 0; i < mdatas.size(); i++) {
            if (!getIsSelected().containsKey(i)) {
                getIsSelected().put(i, false);
            }
        }
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        AllowApp allowApp = mdatas.get(position);
        // Inflates with a null parent and caches the three views in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_timelimit, null);

            viewHolder.id_btn_app_status = (CheckBox) convertView
                    .findViewById(R.id.id_btn_app_status);
            viewHolder.id_tv_app_name = (TextView) convertView
                    .findViewById(R.id.id_tv_app_name);
            viewHolder.id_iv_app_icon = (ImageView) convertView.findViewById(R.id.id_iv_app_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The background is set on every bind, before the null check, so a recycled row always
        // follows the current mode.
        if (btype == 0) {
            viewHolder.id_btn_app_status
                    .setBackgroundResource(R.drawable.gviewcheck_bg);
        } else {
            viewHolder.id_btn_app_status
                    .setBackgroundResource(R.drawable.gviewcheck_bg_2);
        }
        if (allowApp != null) {

            // Each position below the list size has a key from initData, so this lookup returns a
            // value. Setting it on every bind keeps a recycled box from showing another row's
            // tick.
            viewHolder.id_btn_app_status.setChecked(getIsSelected().get(position));
            viewHolder.id_tv_app_name
                    .setText(allowApp.getAppInfo().getName() != null ? allowApp.getAppInfo().getName()
                            : "");

            // The tag ends up equal to the app's URL, so the check below passes exactly when that
            // URL is non-null.
            viewHolder.id_iv_app_icon.setTag(allowApp.getAppInfo().getUrl() != null ? allowApp.getAppInfo().getUrl() : null);
            // Resetting to the default first keeps a recycled view from showing the previous app's
            // icon while the new one loads or when there is no URL.
            viewHolder.id_iv_app_icon
                    .setImageResource(R.mipmap.default_app_icon);
            if (viewHolder.id_iv_app_icon.getTag() != null
                    && viewHolder.id_iv_app_icon.getTag().equals(allowApp.getAppInfo().getUrl())) {
                mImageLoader.displayImage(allowApp.getAppInfo().getUrl(), viewHolder.id_iv_app_icon,
                        options);
            }
        }
        return convertView;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        TimeLimitRAdapter.isSelected = isSelected;
    }

    /**
     * Static, so it can be created without an adapter instance. Its public fields are filled once
     * per inflated row.
     */
    public static class ViewHolder {
        public CheckBox id_btn_app_status;
        public TextView id_tv_app_name;
        public ImageView id_iv_app_icon;
    }
}
