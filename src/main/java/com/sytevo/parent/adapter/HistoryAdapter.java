package com.sytevo.parent.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmAppUsage;
import com.sytevo.parent.R;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.util.MyUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 历史记录adpater
 * 显示每个孩子的每次app使用记录
 */
public class HistoryAdapter extends CommonAdapter<TKmAppUsage> {
    /**
     * One listener serves every row, and the URI list inside it is static, so the first-display
     * record is kept per URI for the whole process.
     */
    private ImageLoadingListener listener = new FirstDisplayListener();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Every row uses the default icon while loading, for an empty URI and on failure.
     * resetViewBeforeLoading clears a recycled row's old icon first, and RGB_565 uses two bytes
     * per pixel.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_app_icon)
            .showImageForEmptyUri(R.mipmap.default_app_icon)
            .showImageOnFail(R.mipmap.default_app_icon).cacheInMemory(true)
            .cacheOnDisc(true).considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .resetViewBeforeLoading(true)
            .displayer(new FadeInBitmapDisplayer(100)).build();

    public HistoryAdapter(Context context, List<TKmAppUsage> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(int position, ViewHolder holder, TKmAppUsage item) {
        TKmAppInfo appInfo = AppInfoUtil.getInstance().getAppInfo(item.appid);
        // With no app info the name is left empty, so a recycled row shows no other app's name.
        TextView app_name = holder.getView(R.id.id_item_app_name);
        app_name.setText(appInfo != null ? appInfo.name : "");
        ImageView app_icon = holder.getView(R.id.id_iv_app_icon);
        TextView usetime = holder.getView(R.id.id_item_app_usetime);
        // The end time is start plus duration, both in milliseconds. For example, time 1000 and
        // duration 60000 give an end of 61000.
        usetime.setText(MyUtils.formatMilliToTime(item.time) + " ~ " + MyUtils.formatMilliToTime(item.time + item.duration));
        TextView tv_duration = holder.getView(R.id.id_item_app_use_duration);
        tv_duration.setText(MyUtils.convertMilliToMinStr(item.duration));
        // Without app info the empty address shows the default icon in place of a recycled one.
        imageLoader.displayImage(
                appInfo != null ? appInfo.getUrl() : null,
                app_icon, options, listener);
    }

    /**
     * Runs the 500 ms fade only when a bitmap was loaded, and only the first time a given URI
     * completes. URIs are never removed from the list, so it grows with each distinct URI.
     */
    private static class FirstDisplayListener extends SimpleImageLoadingListener {
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
