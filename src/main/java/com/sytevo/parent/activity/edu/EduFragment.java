/*
 * Shows an education news feed in a pull-to-refresh list, fetched from an RSS feed on a worker
 * thread and cached through AppContext for offline use. onCreateView builds the views and
 * listeners once, and lazyLoad, a pull-down and a tap on the error tip all lead into
 * getDataFromNativeOrServer. Offline, that method fills the list from the cached copy. Online, a
 * background thread parses the feed and posts the outcome to mHandler, which updates rssEduItems
 * and the adapter on the main thread. rssEduItems is the one list the handler's adapter wraps, so
 * it is refilled in place rather than replaced.
 */
package com.sytevo.parent.activity.edu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragment;
import com.sytevo.parent.adapter.EduAdapter;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.beans.RssEduItem;
import com.sytevo.parent.util.NetWorkUtil;
import com.sytevo.parent.util.RssFeed_SAXParser;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EduFragment extends BaseFragment {

    View rootView;
    private TextView netErrorTip;
    private PullToRefreshListView listView;
    private EduAdapter adapter;
    private AppContext appContext;
    private Thread thread;
    /**
     * Backing list handed to each EduAdapter; it stays the same object so the handler can clear
     * and refill it and then just notify the adapter.
     */
    private List<RssEduItem> rssEduItems = new ArrayList<RssEduItem>();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static EduFragment newInstance() {
        Bundle args = new Bundle();
        EduFragment fragment = new EduFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // isPrepared makes inflation and listener setup run only once, so a later onCreateView
        // returns the same rootView instead of rebuilding it.
        if (!isPrepared) {
            initView(inflater);
            setListener();
            isPrepared = true;
        }

        return rootView;
    }

    private void setListener() {
        // Pull-down checks connectivity first. Offline, it shows the network toast and ends the
        // refresh indicator after one second. Online, it starts a new fetch, and mHandler ends the
        // indicator when the result arrives.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                boolean isConnectNet;
                isConnectNet = NetWorkUtil.isNetworkAvailable(getActivity());
                if (!isConnectNet) {
                    ToastUtil.showNetWorkError(getActivity());
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);

                } else {
                    getDataFromNativeOrServer();
                }
            }
        });

        // Tapping the error or empty tip retries through the same load path.
        netErrorTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNativeOrServer();
            }
        });
    }

    private void initView(LayoutInflater inflater) {
        appContext = AppContext.getInstance();

        // Inflated without a parent; the returned view is attached by the caller of onCreateView.
        rootView = inflater.inflate(R.layout.fragment_edu_info, null);

        // find view
        rootView.findViewById(R.id.id_btn_back).setVisibility(View.GONE);
        rootView.findViewById(R.id.id_btn_title_rignt).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.id_tv_title)).setText("教育资讯");
        netErrorTip = (TextView) rootView.findViewById(R.id.netErrorTip);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);

    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is visible, the views exist and no successful fetch has
        // happened yet; hasloadonce is set by the fetch thread below.
        if (!isVisible || hasloadonce || !isPrepared) {
            return;
        }
        getDataFromNativeOrServer();
    }

    private void getDataFromNativeOrServer() {
        // get data from native
        if (!NetWorkUtil.isNetworkAvailable(getActivity())) {
            // Offline path: falls back to the list saved under KEY_EDU_LIST by the last non-empty
            // fetch; with nothing cached, the error tip is shown instead.
            Object obj = appContext.readObject("KEY_EDU_LIST");
            if (obj != null) {
                // Unchecked cast; the fetch below stores only lists of RssEduItem under this key.
                List<RssEduItem> list = (List<RssEduItem>) obj;
                rssEduItems.clear();
                rssEduItems.addAll(list);
                adapter = new EduAdapter(getContext(), rssEduItems);
                listView.setAdapter(adapter);
            } else {
                netErrorTip.setVisibility(View.VISIBLE);
            }
        } else {
            // get data from network
            if (thread != null && thread.isAlive()) {
                thread.interrupt();
                thread = null;
            }
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        RssFeed_SAXParser rssFeed_SAXParser = new RssFeed_SAXParser();
                        List<RssEduItem> list =
                            rssFeed_SAXParser.getItems(ConstantValue.EDU_FEED_URL);

                        // A null or empty result posts what 0 without touching the cache, so an
                        // earlier cached list survives.
                        if (list == null || list.size() == 0) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            // Saved before posting, so a later offline load shows these same
                            // items.
                            appContext.saveObject("KEY_EDU_LIST", list);
                            mHandler.sendMessage(mHandler.obtainMessage(1, list));
                        }

                        // Reached only when parsing did not throw; after an exception hasloadonce
                        // is left as it was, so lazyLoad can try again.
                        hasloadonce = true;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * what 0 means the feed was empty, 1 carries the new items, which replace rssEduItems here
     * on the main thread, and 2 means the fetch failed. Each case ends the pull-to-refresh state.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 0:
                // Reuses the error tip as the empty-feed message; tapping it retries through the
                // click listener set in setListener.
                netErrorTip.setText("暂时没有相关资讯，请点击屏幕刷新~");
                netErrorTip.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                break;
            case 1:
                // Hides a tip left over from an earlier empty, failed or offline load.
                if (netErrorTip.isShown()) {
                    netErrorTip.setVisibility(View.GONE);
                }
                rssEduItems.clear();
                rssEduItems.addAll((List<RssEduItem>) msg.obj);
                // The first successful fetch creates the adapter over rssEduItems; later ones only
                // notify it, since the list object is the same.
                if (adapter == null) {
                    adapter = new EduAdapter(getContext(), rssEduItems);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                listView.onRefreshComplete();
                break;
            case 2:
                ToastUtil.showNetWorkError(getActivity());
                listView.onRefreshComplete();
                break;
            default:
                break;
            }
        }

    };

}
