/*
 * Shows a recommendations page filled from a list of product classes fetched from the server.
 * onCreateView builds, sizes and wires the views once; lazyLoad or a pull-to-refresh then runs
 * getDataFromServer on a worker thread, which passes the list through mHandler to be stored in
 * datas and drawn by initData. Each tappable view is tied to a fixed class index in datas (and,
 * for single items, a product position) and opens a web page or a list activity with that class's
 * id or product link. Until a list passing the handler's size check has arrived, datas stays empty
 * and every tap shows the network-error toast instead.
 */
package com.sytevo.parent.activity.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmProduct;
import com.sytevo.kmservice.TKmProductClass;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragment;
import com.sytevo.parent.activity.CustomWebViewActivity;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.ImageUtils;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecomFragment extends BaseFragment implements View.OnClickListener {
    View rootView;
    AppContext appContext;

    private ImageView topImg, prodImg1, prodImg2, prodImg3;

    private View navi1, navi2, navi3, item11, item12, item13, item21, item22;

    private TextView naviTip1, naviTip2, naviTip3, naviShowAll1, naviShowAll2, naviShowAll3;

    private ImageView item11Img, item12Img, item13Img, item21Img, item22Img;
    private TextView item11Name, item12Name, item13Name, item21Name, item22Name;
    private LinearLayout item21TagsLinear, item22TagsLinear;
    private PullToRefreshScrollView pulltorefresh;
    /**
     * Starts empty and is only replaced in MSG_WHAT_OK after the size check, so it is either empty
     * or holds at least six classes with enough products; the click helpers rely on this when they
     * test only size() > 0.
     */
    private List<TKmProductClass> datas = new ArrayList<>();
    /**
     * These three lists are index-aligned: position i holds the container, image and name for
     * product i of class 1, so initData can fill them in one loop.
     */
    private List<View> item1s = new ArrayList<>();
    private List<ImageView> item1Images = new ArrayList<>();
    private List<TextView> item1Names = new ArrayList<>();
    /**
     * Copied from ConstantValue in initView and used by setParam to scale image sizes to the
     * screen.
     */
    private int screenWidth;


    /**
     * What codes for messages sent from the worker callbacks to mHandler.
     */
    private static final int MSG_WHAT_OK = 0x1001;
    private static final int MSG_ERROR = 0x1002;
    private static final int MSG_NET_ERROR = 0x1003;

    /**
     * A Handler built with no Looper argument is bound to the Looper of the thread that creates
     * the fragment, so handleMessage runs there and not on the fetch thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_OK:
                    // A catalogue too small for initData is not taken, so the page and its taps
                    // keep the one they had.
                    List<TKmProductClass> list = (List<TKmProductClass>) msg.obj;
                    if (list.size() >= 6 && list.get(1).getTkmProducts().size() >= 3 && list.get(2).getTkmProducts().size() >= 2) {
                        datas = list;
                        initData();
                    }
                    pulltorefresh.onRefreshComplete();
                    break;
                // No break here: MSG_ERROR ends the refresh animation, then falls through so it
                // shows the same network toast as MSG_NET_ERROR.
                case MSG_ERROR:
                    pulltorefresh.onRefreshComplete();
                case MSG_NET_ERROR:
                    ToastUtil.showNetWorkError(getActivity());
                    break;

            }
        }
    };

    /**
     * Supplies an empty argument Bundle; the fragment reads no arguments.
     */
    public static RecomFragment newInstance() {
        Bundle args = new Bundle();
        RecomFragment fragment = new RecomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The views are built only on the first call and rootView is returned again afterwards, so
     * view state and listeners survive re-creation of the fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!isPrepared) {
            initView(inflater);
            setParam();
            setListener();
            isPrepared = true;
        }
        // Runs on every call, but lazyLoad itself decides whether a fetch is still needed.
        lazyLoad();
        return rootView;
    }

    /**
     * Fetches only when the fragment is visible, its views exist and no result has arrived yet;
     * after the first DoResult, only pull-to-refresh triggers further fetches.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && !hasloadonce && isPrepared) {
            getDataFromServer();
        }
    }

    private void initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's root LayoutParams are not applied against a
        // container.
        rootView = inflater.inflate(R.layout.fragment_boutique, null);
        screenWidth = ConstantValue.screenWidth;

        rootView.findViewById(R.id.id_btn_back).setVisibility(View.GONE);
        rootView.findViewById(R.id.id_btn_title_rignt).setVisibility(View.GONE);

        ((TextView) rootView.findViewById(R.id.id_tv_title)).setText("精品推荐");

        pulltorefresh = (PullToRefreshScrollView) rootView.findViewById(R.id.pullToRefresh);
        topImg = (ImageView) rootView.findViewById(R.id.topImg);
        prodImg1 = (ImageView) rootView.findViewById(R.id.prodImg1);
        prodImg2 = (ImageView) rootView.findViewById(R.id.prodImg2);
        prodImg3 = (ImageView) rootView.findViewById(R.id.prodImg3);

        navi1 = rootView.findViewById(R.id.navi1);
        // The three navigation bars share the same inner ids, so tip and showAll are looked up
        // inside each bar rather than in rootView.
        naviTip1 = (TextView) navi1.findViewById(R.id.tip);
        naviTip1.setText("适龄应用推荐");
        naviShowAll1 = (TextView) navi1.findViewById(R.id.showAll);
        // Giving each showAll view its own id lets onClick tell the three bars apart, since they
        // would otherwise all report R.id.showAll.
        naviShowAll1.setId(R.id.naviShowAll1);
        navi2 = rootView.findViewById(R.id.navi2);
        naviTip2 = (TextView) navi2.findViewById(R.id.tip);
        naviTip2.setText("培训机构推荐");
        naviShowAll2 = (TextView) navi2.findViewById(R.id.showAll);
        naviShowAll2.setId(R.id.naviShowAll2);
        navi3 = rootView.findViewById(R.id.navi3);
        naviTip3 = (TextView) navi3.findViewById(R.id.tip);
        naviTip3.setText("适龄产品推荐");
        naviShowAll3 = (TextView) navi3.findViewById(R.id.showAll);
        naviShowAll3.setId(R.id.naviShowAll3);
        item11 = rootView.findViewById(R.id.item11);
        // The item containers also share inner ids (img, name, ll_tag), so each child is found
        // inside its own container.
        item11Img = (ImageView) item11.findViewById(R.id.img);
        item11Name = (TextView) item11.findViewById(R.id.name);
        item12 = rootView.findViewById(R.id.item12);
        item12Img = (ImageView) item12.findViewById(R.id.img);
        item12Name = (TextView) item12.findViewById(R.id.name);
        item13 = rootView.findViewById(R.id.item13);
        item13Img = (ImageView) item13.findViewById(R.id.img);
        item13Name = (TextView) item13.findViewById(R.id.name);
        item21 = rootView.findViewById(R.id.item21);
        item21Img = (ImageView) item21.findViewById(R.id.img);
        item21Name = (TextView) item21.findViewById(R.id.name);
        item21TagsLinear = (LinearLayout) item21.findViewById(R.id.ll_tag);
        item22 = rootView.findViewById(R.id.item22);
        item22Img = (ImageView) item22.findViewById(R.id.img);
        item22Name = (TextView) item22.findViewById(R.id.name);
        item22TagsLinear = (LinearLayout) item22.findViewById(R.id.ll_tag);
        item1s.add(item11);
        item1s.add(item12);
        item1s.add(item13);

        item1Images.add(item11Img);
        item1Images.add(item12Img);
        item1Images.add(item13Img);

        item1Names.add(item11Name);
        item1Names.add(item12Name);
        item1Names.add(item13Name);
    }

    /**
     * 设置参数
     */
    private void setParam() {
        //设置照片宽高
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topImg.getLayoutParams();
        //根据 拿到的图片比例 变更
        lp.height = (int) (screenWidth * 180.0F / 750.0F);
        // For a 1080 px wide screen the banner height is 1080 * 180 / 750 = 259.2, truncated to
        // 259 px.
        topImg.setLayoutParams(lp);
        // One LayoutParams object is shared by item21 and item22, so both always get the same
        // height; 1080 px width gives 1080 * 220 / 342 = 694.7, so 694 px.
        LinearLayout.LayoutParams lpItem22 = (LinearLayout.LayoutParams) item21.getLayoutParams();
        lpItem22.height = (int) (screenWidth * 220.0F / 342.0F);
        item21.setLayoutParams(lpItem22);
        item22.setLayoutParams(lpItem22);

        // Each product image gets a width as a share of a 750-unit screen, then a height from its
        // own aspect ratio applied to the truncated width; for 1080 px, prodImg1 is 295 wide and
        // 295 * 303 / 205 = 436 high.
        LinearLayout.LayoutParams lpImg1 = (LinearLayout.LayoutParams) prodImg1.getLayoutParams();
        lpImg1.width = (int) (screenWidth * 205.0F / 750.0F);
        lpImg1.height = (int) (lpImg1.width * 303.0F / 205.0F);
        prodImg1.setLayoutParams(lpImg1);

        // For 1080 px: width 1080 * 409 / 750 = 588, height 588 * 151 / 409 = 217.
        LinearLayout.LayoutParams lpImg2 = (LinearLayout.LayoutParams) prodImg2.getLayoutParams();
        lpImg2.width = (int) (screenWidth * 409.0F / 750.0F);
        lpImg2.height = (int) (lpImg2.width * 151.0F / 409.0F);
        prodImg2.setLayoutParams(lpImg2);

        // For 1080 px: width 1080 * 394 / 750 = 567, height 567 * 144 / 394 = 207.
        LinearLayout.LayoutParams lpImg3 = (LinearLayout.LayoutParams) prodImg3.getLayoutParams();
        lpImg3.width = (int) (screenWidth * 394.0F / 750.0F);
        lpImg3.height = (int) (lpImg3.width * 144.0F / 394.0F);
        prodImg3.setLayoutParams(lpImg3);


        // Called with a null address and a placeholder resource before any data exists; initData
        // later calls the same loader with the server's address for each of these views.
        ImageUtils.myImageLoader(null, topImg, R.mipmap.jptj_default1);

        ImageUtils.myImageLoader(null, item11Img, R.mipmap.jptj_default2);
        ImageUtils.myImageLoader(null, item12Img, R.mipmap.jptj_default2);
        ImageUtils.myImageLoader(null, item13Img, R.mipmap.jptj_default2);

        ImageUtils.myImageLoader(null, item21Img, R.mipmap.jptj_default3);
        ImageUtils.myImageLoader(null, item22Img, R.mipmap.jptj_default3);


    }

    /**
     * Every tappable view uses this fragment as its listener, and onClick routes on the view id.
     */
    private void setListener() {
        topImg.setOnClickListener(this);
        item11.setOnClickListener(this);
        item12.setOnClickListener(this);
        item13.setOnClickListener(this);
        item21.setOnClickListener(this);
        item22.setOnClickListener(this);
        naviShowAll1.setOnClickListener(this);
        naviShowAll2.setOnClickListener(this);
        naviShowAll3.setOnClickListener(this);
        prodImg1.setOnClickListener(this);
        prodImg2.setOnClickListener(this);
        prodImg3.setOnClickListener(this);
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getDataFromServer();
            }
        });
    }

    /**
     * Can be called both from lazyLoad and from a pull-to-refresh; each call starts its own thread
     * and its own result message.
     */
    private void getDataFromServer() {

        // DoWork runs on the new thread and returns the class list; the other callbacks only post
        // messages, leaving all view changes to mHandler.
        BaseRunnable getData = new BaseRunnable(getActivity()) {
            @Override
            public Object DoWork() throws Exception {
                KmServiceClient serviceClient = new KmServiceClient();
                // The opened client is also stored in the BaseRunnable's kmclient field.
                kmclient = serviceClient;
                ParentService.Client client = serviceClient.open(context);
                List<TKmProductClass> list = client.getProduct_class(AppContext.getInstance().getSignUser(true));
                return list;
            }

            @Override
            public void DoResult(Object object) {
                List<TKmProductClass> list = (List<TKmProductClass>) object;
                System.out.println("rrrr:" + list);
                // A null list sends no message, so datas and the page keep what they had.
                if (list != null) {
                    Message msg = new Message();
                    msg.what = MSG_WHAT_OK;
                    msg.obj = list;
                    mHandler.sendMessage(msg);
                }
                // Set even when the list is null, so lazyLoad will not fetch again after any
                // completed DoWork.
                hasloadonce = true;
            }

            @Override
            public void DoError(int error) {
                mHandler.sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void NoNetworkException() {
                mHandler.sendEmptyMessage(MSG_NET_ERROR);
            }
        };
        // A fresh Thread per fetch; nothing stops a refresh from overlapping an earlier request.
        new Thread(getData).start();
    }


    /**
     * This needs datas to have at least six classes, class 1 at least three products and class 2
     * at least two, which MSG_WHAT_OK checks. Class 0 is the top banner, 1
     * fills item11 to item13, 2 fills item21 and item22, and 3 to 5 fill prodImg1 to prodImg3.
     */
    private void initData() {
        ImageUtils.myImageLoader(datas.get(0).getImgurl(), topImg, R.mipmap.jptj_default1);
        List<TKmProduct> item1List = datas.get(1).getTkmProducts();
        // Exactly three products from class 1 are shown; their links are kept as view tags.
        for (int i = 0; i < 3; i++) {
            TKmProduct tKmProduct = item1List.get(i);
            ImageUtils.myImageLoader(tKmProduct.getImgurl(), item1Images.get(i), R.mipmap.jptj_default2);
            item1Names.get(i).setText(tKmProduct.getName());
            item1s.get(i).setTag(tKmProduct.getLink());
        }
        List<TKmProduct> item2List = datas.get(2).getTkmProducts();

        ImageUtils.myImageLoader(item2List.get(0).getImgurl(), item21Img, R.mipmap.jptj_default3);
        ImageUtils.myImageLoader(item2List.get(1).getImgurl(), item22Img, R.mipmap.jptj_default3);
        item21Name.setText(item2List.get(0).getName());
        item22Name.setText(item2List.get(1).getName());

        // Tags come as one comma-separated string; for "a,b" the split gives two chips.
        String[] item21Tags = item2List.get(0).getTags().split(",");
        setTags(item21Tags, item21TagsLinear);

        String[] item22Tags = item2List.get(1).getTags().split(",");
        setTags(item22Tags, item22TagsLinear);

        ImageUtils.myImageLoader(datas.get(3).getImgurl(), prodImg1, R.mipmap.jptj_default3);
        ImageUtils.myImageLoader(datas.get(4).getImgurl(), prodImg2, R.mipmap.jptj_default3);
        ImageUtils.myImageLoader(datas.get(5).getImgurl(), prodImg3, R.mipmap.jptj_default3);
    }

    /**
     * Builds one rounded, outlined chip per tag and adds them left to right with 6 dp between
     * chips.
     */
    private void setTags(String[] tags, LinearLayout linearLayout) {
        // Clearing first keeps a refresh from appending a second set of chips to the old ones.
        linearLayout.removeAllViews();
        for (String tag : tags) {
            TextView tv = new TextView(getActivity());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setText(tag);
            tv.setTextColor(Color.parseColor("#666666"));
            // Padding is 6 dp at the sides and 1 dp above and below, converted to pixels for the
            // current density.
            tv.setPadding(DensityUtil.dip2px(getActivity(), 6), DensityUtil.dip2px(getActivity(), 1), DensityUtil.dip2px(getActivity(), 6), DensityUtil.dip2px(getActivity(), 1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 6);
            tv.setLayoutParams(layoutParams);
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setStroke(DensityUtil.dip2px(getActivity(), 1), Color.parseColor("#cccccc"));
            gd.setCornerRadius(DensityUtil.dip2px(getActivity(), 20));
            tv.setBackgroundDrawable(gd);
            linearLayout.addView(tv);
        }
    }


    /**
     * Each case maps a view to a class index in datas; items 11 to 13 use class 1 at positions 0
     * to 2 and items 21 to 22 use class 2 at positions 0 to 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.naviShowAll1:
                toRecomActivity(RecomAppOrTrainActivity.class, 1);
                break;
            case R.id.naviShowAll2:
                toRecomActivity(RecomAppOrTrainActivity.class, 2);
                break;
            case R.id.naviShowAll3:
                // Needs exactly six classes; it sends the ids of classes 0, 3, 4 and 5 together as
                // one list, so the target screen shows the banner class and the three product
                // classes.
                if (datas.size() > 0 && datas.size() == 6 && datas.get(3) != null && datas.get(4) != null && datas.get(5) != null) {
                    Intent intent = new Intent(getActivity(), RecomCommonActivity.class);
                    intent.putExtra("title", "适龄产品");
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(datas.get(0).getId());
                    ids.add(datas.get(3).getId());
                    ids.add(datas.get(4).getId());
                    ids.add(datas.get(5).getId());
                    intent.putExtra("productclassids", ids);
                    startActivity(intent);
                } else {
                    ToastUtil.showNetWorkError(getActivity());
                }
                break;
            case R.id.topImg:
                toRecomActivity(RecomCommonActivity.class, 0);
                break;
            case R.id.item11:
                toWebViewActivity(1, 0);
                break;
            case R.id.item12:
                toWebViewActivity(1, 1);
                break;
            case R.id.item13:
                toWebViewActivity(1, 2);
                break;
            case R.id.item21:
                toWebViewActivity(2, 0);
                break;
            case R.id.item22:
                toWebViewActivity(2, 1);
                break;
            case R.id.prodImg1:
                toRecomActivity(RecomCommonActivity.class, 3);
                break;
            case R.id.prodImg2:
                toRecomActivity(RecomCommonActivity.class, 4);
                break;
            case R.id.prodImg3:
                toRecomActivity(RecomCommonActivity.class, 5);
                break;
        }
    }

    /**
     * index selects the class in datas and position the product within it; the title extra is set
     * only for classes 1 and 2.
     */
    private void toWebViewActivity(int index, int position) {
        if (datas.size() > 0 && datas.get(index) != null) {
            List<TKmProduct> prods = datas.get(index).getTkmProducts();
            // If the class has no product list, or its list is empty, the tap does nothing and
            // shows no toast.
            if (prods != null && prods.size() > 0) {
                TKmProduct prod = prods.get(position);
                if (prod != null) {
                    Intent intent = new Intent(getActivity(), CustomWebViewActivity.class);
                    intent.putExtra("link", prod.getLink());
                    if (index == 1) {
                        intent.putExtra("title", "适龄应用");
                    } else if (index == 2) {
                        intent.putExtra("title", "教育机构");
                    }
                    startActivity(intent);
                }
            }
        } else {
            ToastUtil.showNetWorkError(getActivity());
        }
    }

    /**
     * Sends the chosen class's id as productclassid; classes 1 and 2 send an isRecomApp flag
     * instead of a title so one activity can serve both, while 0, 3, 4 and 5 get a title.
     */
    private void toRecomActivity(Class clazz, int index) {
        if (datas.size() > 0 && datas.get(index) != null) {
            Intent intent = new Intent();
            intent.putExtra("productclassid", datas.get(index).getId());
            intent.setClass(getActivity(), clazz);
            if (index == 0) {
                intent.putExtra("title", "精品推荐");
            } else if (index == 1) {
                intent.putExtra("isRecomApp", true);
            } else if (index == 2) {
                intent.putExtra("isRecomApp", false);
            } else if (index == 3) {
                intent.putExtra("title", "品牌必抢区");
            } else if (index == 4) {
                intent.putExtra("title", "新品特惠");
            } else if (index == 5) {
                intent.putExtra("title", "新人特惠");
            }
            startActivity(intent);
        } else {
            ToastUtil.showNetWorkError(getActivity());

        }
    }

}
