/*
 * Shows recommended products in one of three row styles chosen by recomWhich, which fixes the
 * layout, the views looked up and the title of the page a click opens. getView inflates and sets
 * up a row once, then rebinds the name, the image and the style's extra fields on every call. Each
 * row carries its product link as a keyed tag, so the single click listener made per row opens
 * CustomWebViewActivity with the link of whatever product the row shows at that moment.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevo.kmservice.TKmProduct;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.CustomWebViewActivity;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 推荐列表适配器
 */
public class RecommendAdapter extends BaseAdapter {
    private List<TKmProduct> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Fixed for the adapter's lifetime, so all rows share one style and a recycled view always
     * matches the layout getView would inflate.
     */
    private int recomWhich;
    /**
     * Read once here, in pixels, and used only to size the image in style 2.
     */
    private int screenWidth;

    public RecommendAdapter(Context context, List<TKmProduct> datas, int recomWhich) {
        mDatas = datas;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.recomWhich = recomWhich;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks getItem or getView for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TKmProduct tKmProduct = mDatas.get(position);
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            // 0: 应用, 1: 教育机构, 2: 适龄产品
            switch(recomWhich) {
                case 0:
                    convertView = mInflater.inflate(R.layout.item_recommend_app, null);
                    break;
                case 1:
                    convertView = mInflater.inflate(R.layout.item_recommend_train, null);
                    break;
                case 2:
                    convertView = mInflater.inflate(R.layout.item_recommend_common, null);
                    break;
            }
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            switch (recomWhich) {
                case 0:
                    holder.date = (TextView) convertView.findViewById(R.id.date);
                    holder.download = (TextView) convertView.findViewById(R.id.download);
                    holder.size = (TextView) convertView.findViewById(R.id.size);
                    // The download label's 1 dp border and 6 dp corners are set once per inflated
                    // view, because they never depend on the product.
                    GradientDrawable gd = new GradientDrawable();
                    gd.setStroke(DensityUtil.dip2px(mContext, 1), Color.parseColor("#00c69e"));
                    gd.setCornerRadius(DensityUtil.dip2px(mContext, 6));
                    holder.download.setBackgroundDrawable(gd);
                    break;
                case 2:
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
                    // Two images fill the screen width less a 3 dp gap, and the height keeps a
                    // 366:372 ratio. At 1080 px wide with dip2px returning 9, the width is (1080 -
                    // 9) / 2 = 535 and the height is 535 * 372 / 366 = 543.77, cut to 543.
                    lp.width = (screenWidth - DensityUtil.dip2px(mContext, 3)) / 2;
                    lp.height = (int) (lp.width * 372.0f/366);
                    holder.img.setLayoutParams(lp);
                    holder.price = (TextView) convertView.findViewById(R.id.price);
                    break;
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                    switch (recomWhich) {
                        case 0:
                            intent.putExtra("title", "应用下载");
                            break;
                        case 1:
                            intent.putExtra("title", "教育机构");
                            break;
                        case 2:
                            intent.putExtra("title", "适龄产品");
                            break;
                    }
                    // Reads the link from the view's tag at click time rather than capturing the
                    // product, because the view may since have been rebound to another row.
                    intent.putExtra("link", (String) v.getTag(R.id.item_app));
                    mContext.startActivity(intent);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Set on every call, recycled views included, so the tag always holds the link of the
        // product now shown. The R.id.item_app key lets it sit beside the holder kept in the
        // default tag.
        convertView.setTag(R.id.item_app, tKmProduct.getLink());
        holder.name.setText(tKmProduct.getName());
        ImageUtils.myImageLoader(tKmProduct.getImgurl(), holder.img, R.mipmap.jptj_default2);
        switch (recomWhich) {
            case 0:
                holder.date.setText("上线时间：" + convertDate(tKmProduct.getTime()));
                holder.size.setText(tKmProduct.getProsize());
                break;
            case 2:
                String price = "￥" + tKmProduct.getPrice();
                // 改变部分字符大小
                // 需要借助两个辅助类SpannableString和AbsoluteSizeSpan
                SpannableString priceStr = new SpannableString(price);
                // Covers only the first character, the currency sign, so for "￥25" the sign is
                // drawn at 12 and the digits keep the layout's size. The true flag makes the size
                // density-independent rather than pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                priceStr.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.price.setText(priceStr);
                break;
        }
        return convertView;
    }

    private String convertDate(long date) {
        Date date1 = new Date(date);
        // Formats epoch milliseconds as year-month-day in the device's default time zone; for
        // example, 0 gives 1970-01-01 in UTC. A new formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date1);
    }

    private class MyViewHolder {
        ImageView img;
        TextView name;
        TextView date;
        TextView size;
        TextView download;
        TextView price;
    }
}
