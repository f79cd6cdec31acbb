/*
 * Shows recommended products in a pull-to-refresh grid under a title from the intent. Products
 * come from either a list of product classes or a single class id. Each load starts a new thread
 * running a BaseRunnable. DoWork sets page and queries the service for SIZE products, and the
 * result or failure is posted to mHandler as message 1000 or 1001. The handler updates the shared
 * tKmProductList and adapter. Pulling down or tapping the error tip reloads from page 1, and
 * pulling up appends the next page.
 */
package com.sytevo.parent.activity.recommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmProduct;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragmentActivity;
import com.sytevo.parent.adapter.RecommendAdapter;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐产品列表（网格展示）
 */
@SuppressLint("ResourceAsColor")
public class RecomCommonActivity extends BaseFragmentActivity {

	/**
	 * Page size sent to the server.
	 */
	private static int SIZE = 10;

	private TextView netErrorTip;
	private PullToRefreshGridView gridView;
	
	private AppContext appContext;
	private List<TKmProduct> tKmProductList;
	private RecommendAdapter adapter;
	/**
	 * Last page requested. DoWork sets it and DoResult may step it back, so it persists between
	 * loads.
	 */
	private int page = 1;
	private long productclassid;//只需要单个栏目时使用
	private ArrayList<Long> productclassids;//需要多个栏目时使用
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recom_common);
		appContext = AppContext.getInstance();

		// Falls back to 0 when the extra is missing. It is used only when no productclassids extra
		// was given.
		productclassid = getIntent().getLongExtra("productclassid", 0); 
		// Null when the extra is absent. Null is the value that selects the single-class query in
		// DoWork.
		productclassids = (ArrayList<Long>) getIntent().getSerializableExtra("productclassids");
		
		tKmProductList = new ArrayList<TKmProduct>();

		// initView must run before setListener, because the listeners are attached to the grid and
		// tip it looks up.
		initTitleBar();
		initView();
		setListener();

		getDataFromServer(true);
	}
	
	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		findViewById(R.id.id_btn_back).setVisibility(View.VISIBLE);
		String title = getIntent().getStringExtra("title");
		((TextView)findViewById(R.id.id_tv_title)).setText(title);
	}
	
	private void setListener() {
		gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				getDataFromServer(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				getDataFromServer(false);
			}
			
		});
		
		netErrorTip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDataFromServer(true);
			}
		});
	}

	private void initView(){
		netErrorTip = (TextView)findViewById(R.id.netErrorTip);
		gridView = (PullToRefreshGridView)findViewById(R.id.gridView);
		// BOTH enables pull-down (refresh) and pull-up (next page) on the grid.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
	}
	
	/**
	 * Message 1000 carries the product list in obj, with arg1 set to 0 for a refresh or 1 for an
	 * append. Message 1001 carries Boolean true in obj only for a refresh made with no network.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				List<TKmProduct> datas = (List<TKmProduct>) msg.obj;
				if(datas != null && datas.size() > 0) {
					if(netErrorTip.isShown()) {
						netErrorTip.setVisibility(View.GONE);
					}
					// A refresh replaces the rows, while an append keeps them. For example, ten
					// rows plus a four-row page 2 gives fourteen.
					if(msg.arg1 == 0) {
						tKmProductList.clear();
					}
					tKmProductList.addAll(datas);
					// The adapter is built once, in mode 2, around the same list object, so later
					// loads only call notifyDataSetChanged.
					if(adapter == null) {
						adapter = new RecommendAdapter(RecomCommonActivity.this, tKmProductList, 2);
						gridView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				} else if(msg.arg1 == 0) {//推荐栏目没有产品
					netErrorTip.setText("暂时没有产品推荐，请稍后点击屏幕刷新~");
					netErrorTip.setVisibility(View.VISIBLE);
				}
				// Runs for empty appends as well, so the spinner always stops.
				gridView.onRefreshComplete();
				break;
			case 1001://网络耗时或者其他异常
				// Only a no-network refresh shows the tap-to-retry tip. Other failures show a
				// toast and keep the rows.
				if(msg.obj != null && (Boolean)msg.obj) {//显示点击刷新提示
					netErrorTip.setText("网络不给力，请点击屏幕刷新~");
					netErrorTip.setVisibility(View.VISIBLE);
				} else {
					ToastUtil.showNetWorkError(appContext);
				}
				gridView.onRefreshComplete();
				break;
			}
		};
	};
	
	/**
	 * 获取推荐产品数据
	 * @param refresh
	 */
	private void getDataFromServer(final boolean refresh) {
		new Thread(new BaseRunnable(this) {

			@Override
			public Object DoWork() throws Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);

				TKmUser loginUser = AppContext.getInstance().getSignUser(true);
				// Advances before the request, so a pull-up after page 1 requests page 2.
				page = refresh ? 1 : (page+1);
				List<TKmProduct> datas = null;
				// A non-null class list takes precedence. Even an empty list goes to
				// getListProduct rather than the single-id query.
				if(productclassids != null) {
					datas = client.getListProduct(loginUser, productclassids, page, SIZE);
				} else {
					datas = client.getProduct(loginUser, productclassid, page, SIZE);
				}
				return datas;
			}

			@Override
			public void DoResult(Object datas) {
				// Rolls back a page that came back null or empty: page 3 with no rows sets page to
				// 2, so the next pull-up requests page 3 again. A short page is kept, as it is shown.
				if((datas == null || ((List<TKmProduct>)datas).isEmpty()) && page > 1) {//没有更多数据，page还原为之前的状态
					page -=1;
				}
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = datas;
				// Tells the handler whether to clear the list before adding these rows.
				msg.arg1 = refresh?0:1;
				mHandler.sendMessage(msg);
			}

			@Override
			public void DoError(int error) {
				mHandler.sendEmptyMessage(1001);
			}

			@Override
			public void NoNetworkException() {
				Message msg = Message.obtain();
				msg.what = 1001;
				// obj stays null for appends, which sends the handler to its toast branch.
				if(refresh) {
					msg.obj = true;
				}
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	
}
