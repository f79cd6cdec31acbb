/*
 * Shows a child device's app-usage statistics in a pull-to-refresh list, requested from the parent
 * service ten records at a time in the sort order held in ordertype. A pull-down resets pageIndex
 * to 1 and reloads, and a pull-up advances it and appends. Each load runs the shared initData
 * runnable on a new thread; its DoResult and DoError post message 1000 to mHandler. The handler
 * appends any returned records to mDatas, rebuilds the adapter for page 1, enables or disables
 * pull-up by page size and toggles the empty-list tip. Both sides read pageIndex, so it must be
 * set before refreshData runs.
 */
package com.sytevo.parent.activity.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppUsage;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragment;
import com.sytevo.parent.adapter.HistoryAdapter;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.NoNetWorkException;

import java.util.ArrayList;
import java.util.List;

public class UsageFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    View rootView;
    PullToRefreshListView mListview;
    TextView tv_tips_noitem;
    HistoryAdapter mAdapter;
    /**
     * 1-based page to request next; reset on pull-down, moved forward on pull-up and moved back
     * when a later page fails.
     */
    int pageIndex = 1;
    /**
     * 2按时间排序，1按时长排序
     */
    protected int ordertype;
    List<TKmAppUsage> mDatas = new ArrayList<>();
    private Context mContext;

    /**
     * Sets ordertype directly on the new instance; HistoryActivity passes SORTED_TIME or
     * SORTED_DURATION.
     */
    public static UsageFragment getInstance(int sorted) {
        UsageFragment sf = new UsageFragment();
        sf.ordertype = sorted;
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built and the first load started only once; later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.history_pager, container, false);
            mListview = (PullToRefreshListView) rootView.findViewById(R.id.id_lv_history);
            // Starts with pull-down only; mHandler turns on pull-up once a full page of ten
            // arrives.
            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            tv_tips_noitem = (TextView) rootView.findViewById(R.id.id_tips_noitem);
            mListview.setOnRefreshListener(this);
            setPullToRefreshLabel();
            refreshData();
        }
        // A reused view may still be attached to its previous container, and a View that already
        // has a parent cannot be added again, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void refreshData(){
        // Hides the empty tip while loading; mHandler shows it again if mDatas is still empty
        // afterwards.
        tv_tips_noitem.setVisibility(View.GONE);
        new Thread(initData).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext feeds the adapters and the last-updated label, both used only after attachment.
        this.mContext = getActivity();
    }


    /**
     * 设置刷新时的提示文本
     */
    private void setPullToRefreshLabel() {
        ILoadingLayout startLoading = mListview.getLoadingLayoutProxy(true, false);// 顶部
        startLoading.setPullLabel("下拉刷新");
        startLoading.setRefreshingLabel("正在刷新中...");
        startLoading.setReleaseLabel("释放即可刷新");
        ILoadingLayout endLoading = mListview.getLoadingLayoutProxy(false, true);// 底部
        endLoading.setPullLabel("上拉加载更多");
        endLoading.setRefreshingLabel("拼命加载中...");
        endLoading.setReleaseLabel("释放即可加载更多");
    }

    /**
     * 下拉刷新回调的方法
     */
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // 显示最后更新的时间
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        Log.i("equipId",""+ ConstantValue.KmEquip_Child.getId());
        // Back to the first page, so DoResult clears mDatas and mHandler rebuilds the adapter.
        pageIndex = 1;
        refreshData();
    }

    /**
     * 上拉加载更多回调的方法
     */
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the request. DoError reverts it if the request fails.
        pageIndex++;
        refreshData();
    }



    private BaseRunnable initData = new BaseRunnable(AppContext.getInstance()) {

        @Override
        public Object DoWork() throws NoNetWorkException, TKmException, Exception {
            KmServiceClient serviceClient = new KmServiceClient();
            kmclient = serviceClient;
            ParentService.Client client = serviceClient.open(context);
            TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
            // Requests page pageIndex with page size 10, the same size mHandler compares against
            // to decide whether more pages exist.
            return client.getEquipmentAppUsageStatistics(user, ConstantValue.KmEquip_Child.getId(), pageIndex, 10, ordertype);
        }

        @Override
        public void DoResult(Object object) {
            Message msg = new Message();
            // Only the first page clears mDatas and sets arg1; for later pages arg1 keeps its
            // default of 0, so mHandler appends to the existing adapter instead of replacing it.
            if (pageIndex == 1) {
                mDatas.clear();
                msg.arg1 = pageIndex;
            }
            msg.what = 1000;
            msg.obj = object;
            mHandler.sendMessage(msg);
        }

        @Override
        public void DoError(int error) {
            // A failed page is asked for again by the next pull-up.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // For error codes 1 and 2, when back on the first page, an adapter over the current
            // mDatas is set on the list.
            if (error == 2 || error == 1) {
                if (pageIndex == 1) {
                    mAdapter = new HistoryAdapter(mContext, mDatas, R.layout.item_lv_h_list);
                    mListview.setAdapter(mAdapter);
                }
            }
            // 不附带数据，避免已有记录被重复追加
            Message msg = new Message();
            // Message 1000 with no data still reaches mHandler, which ends the refresh indicator
            // and updates the empty tip.
            msg.what = 1000;
            msg.obj = null;
            mHandler.sendMessage(msg);
        }

        @Override
        public void NoNetworkException() {

        }
    };



    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    List<TKmAppUsage> refreshData = (List<TKmAppUsage>) msg.obj;
                    if (refreshData != null) {
                        mDatas.addAll(refreshData);
                        // arg1 is 1 only for a first-page result, which gets a new adapter over
                        // mDatas.
                        if (msg.arg1 == 1) {
                            mAdapter = new HistoryAdapter(mContext, mDatas, R.layout.item_lv_h_list);
                            mListview.setAdapter(mAdapter);
                        }
                        // With 23 records, pages 1 and 2 return ten each and leave both modes on;
                        // page 3 returns three, so pull-up is turned off.
                        if (refreshData.size() < 10) {
                            //没有更多记录
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        mAdapter.onDataChange(mDatas);
                    }
                    // Runs for results and errors alike, so the refresh indicator stops in either
                    // case.
                    mListview.onRefreshComplete();
                    if (mDatas.size() > 0) {
                        tv_tips_noitem.setVisibility(View.GONE);
                    } else {
                        tv_tips_noitem.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
