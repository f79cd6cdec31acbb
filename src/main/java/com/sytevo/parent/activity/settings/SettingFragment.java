/*
 * Shows the settings page: a pull-to-refresh scroll view holding the signed-in parent's children
 * in a swipe-to-delete list, plus buttons for help, about, the children screen, a support chat,
 * and login or logout. The view is inflated and wired once, then reused. lazyLoad fetches the
 * child list the first time the page is visible, or starts a login if nobody is signed in. Network
 * calls run on plain threads through BaseRunnable, and results come back as numbered messages to
 * mHandler, which redraws the list, ends the refresh animation or reports a failed delete.
 * mChildList, mtype and delChildId are shared between those threads and the handler.
 */
package com.sytevo.parent.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragment;
import com.sytevo.parent.adapter.MyChildsAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.im.LoginHelper;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;
import com.sytevo.parent.widget.swipemenulistview.SwipeMenu;
import com.sytevo.parent.widget.swipemenulistview.SwipeMenuCreator;
import com.sytevo.parent.widget.swipemenulistview.SwipeMenuItem;
import com.sytevo.parent.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * Bundle key under which a tapped child is passed as a Serializable extra to ChildsActivity.
     */
    public static final String OBJ_CHILD = "child_obj";
    public static final String KEY_CHILD_ID = "child_id";
    public static final String KEY_CHILD_NAME = "child_name";



    /**
     * REFRESH_TYPE_1 is a plain load that also sends message 0 to the base handler before
     * fetching. REFRESH_TYPE_2 is a pull-to-refresh, which must end the refresh animation through
     * REFRESH_OK whether the fetch succeeds or fails.
     */
    private static final int REFRESH_TYPE_1 = 100;
    private static final int REFRESH_TYPE_2 = 200;
    private static final int REFRESH_OK = 1001;

    /**
     * Kept across onCreateView calls so the layout is inflated and wired only once per fragment
     * instance.
     */
    View rootView;
    /**
     * Set once the first list result has been drawn; it keeps lazyLoad from fetching again each
     * time the page becomes visible.
     */
    boolean hasLoadData;


    Button mBtnMychilds;
    Button mBtnaboutme;
    Button mBtnHelp;

    private Context mContext;
    PullToRefreshScrollView mParentView;
    SwipeMenuListView mListView;
    MyChildsAdapter mAdapter;

    Button mBtnLinkus;

    Button mBtnLogout;
    View mLayoutLogout;

    Button mBtnLogin;
    View mLayoutLogin;

    /**
     * The type of the latest fetch, written before its thread starts and read later by that
     * thread's callbacks and by mHandler. A second fetch overwrites it, so callbacks from the
     * earlier fetch see the newer type.
     */
    int mtype = REFRESH_TYPE_1;
    /**
     * Shared with the adapter at construction; a fetch replaces this reference on a worker thread,
     * and message 1000 hands the new list to the adapter.
     */
    List<TKmChild> mChildList = new ArrayList<>();
    List<TKmEquipment> mEquipList = new ArrayList<>();

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Setup, listeners and the IM login run only on the first call; later calls return the
        // same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.settings, container, false);
            initTitleBar();
            initView(rootView);
            initEvents();
            AppContext.getInstance().loginIM();
        }
        // A reused view may still be attached to its old container, and adding it to a new one
        // while it has a parent would throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the adapter, dialogs and threads created later have a Context.
        mContext = getActivity();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_help:
                Intent help = new Intent(getActivity(), HelpActivity.class);
                help.putExtra("type", 2);
                startActivity(help);
                break;
            case R.id.id_btn_mychilds:
                Intent details = new Intent(getActivity(), ChildsActivity.class);
                startActivityForResult(details, 1001);
                break;

            // The IM kit comes from LoginHelper when ConstantValue.DemoInit is set, otherwise from
            // ApiClient. It opens a chat with a fixed customer-service contact whose group id is
            // 0. The stored IM user id is read here only to print it.
            case R.id.id_btn_linkus:
                YWIMKit mIMkit;
                if (ConstantValue.DemoInit) {
                    mIMkit = LoginHelper.getInstance().getIMKit();
                } else {
                    mIMkit = ApiClient.getInstance().getIMKitInstance();
                }
                System.out.println("----mIMkit--" + mIMkit);
                String uid = (String) AppContext.getInstance().readObject("openim_userid");
                System.out.println("----mIMkit-uid-" + uid);
                EServiceContact contact = new EServiceContact("苗苗技术支持", 0);
                Intent intent = mIMkit.getChattingActivityIntent(contact);
                startActivity(intent);
                break;

            case R.id.id_btn_aboutme:
                Intent about = new Intent(getActivity(), AboutActivity.class);
                startActivity(about);
                break;

            // The row and its button both log out, and the login row and button both start a
            // login; either path ends in Alibblogin, which reports back through mHandler.
            case R.id.id_layout_logout:
            case R.id.id_btn_logout:
                logOut();
                break;
            case R.id.id_layout_login:
            case R.id.id_btn_login:
                ApiClient.getInstance().Alibblogin(mHandler, getActivity());


                break;

        }
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) rootView.findViewById(R.id.id_tv_title);
        tv_title.setText(R.string.more);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the visibility check from initView, so the login and logout rows match the
        // current login state each time the page returns to the foreground.
        if (AppContext.getInstance().isLogin()) {
            mLayoutLogout.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
        } else {
            mLayoutLogout.setVisibility(View.GONE);
            mLayoutLogin.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        mBtnMychilds = (Button) view.findViewById(R.id.id_btn_mychilds);
        mBtnaboutme = (Button) view.findViewById(R.id.id_btn_aboutme);
        mBtnHelp = (Button) view.findViewById(R.id.id_btn_help);
        mBtnLinkus = (Button) view.findViewById(R.id.id_btn_linkus);
        mBtnLogout = (Button) view.findViewById(R.id.id_btn_logout);
        mLayoutLogout = view.findViewById(R.id.id_layout_logout);
        mBtnLogin = (Button) view.findViewById(R.id.id_btn_login);
        mLayoutLogin = view.findViewById(R.id.id_layout_login);
        if (AppContext.getInstance().isLogin()) {
            mLayoutLogout.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
        } else {
            mLayoutLogout.setVisibility(View.GONE);
            mLayoutLogin.setVisibility(View.VISIBLE);
        }
        mParentView = (PullToRefreshScrollView) view.findViewById(R.id.pulltorefresh_view);
        mListView = (SwipeMenuListView) view.findViewById(R.id.id_lv_childs);
        // Footer row for adding a child: it opens CompleteInfoActivity with type 8194, sets the
        // global ConstantValue.backStatus to 500 before launching, and waits for request code
        // 10001.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_add_child, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                intent.putExtra("fromsetting", 500);
                ConstantValue.backStatus = 500;
                intent.putExtra(CompleteInfoActivity.INTENT_TYPE, 8194);
                startActivityForResult(intent, 10001);
            }
        });
        // The footer takes the list position right after the last child, which onItemClick relies
        // on below.
        mListView.addFooterView(footer, null, true);
        mAdapter = new MyChildsAdapter(mContext, mChildList, R.layout.item_child);
        mListView.setAdapter(mAdapter);

        // Each row gets a single swipe item, a red delete button 90dp wide converted to pixels for
        // the screen density, so it is always at menu index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(DensityUtil.dip2px(mContext, 90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Index 0 is the only menu item, the delete button; the removal still
                        // waits for the user to confirm in the dialog.
                        System.out.println("pos=" + position + ";name:" + mChildList.get(position).getName());
                        showDelChildDialog(position);
                        break;
                }
                return false;
            }
        });


        // Stop the outer pull-to-refresh view from stealing touches while a row is swiped
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                setParentScrollAble(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                setParentScrollAble(true);
            }
        });


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the last child are the footer. With 3 children, positions 0 to 2
                // open that child and position 3 opens the add-child form.
                if (position > mChildList.size() - 1) {
                    Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                    intent.putExtra("fromsetting", 500);
                    ConstantValue.backStatus = 500;
                    intent.putExtra(CompleteInfoActivity.INTENT_TYPE, 8194);
                    startActivity(intent);
                } else {
                    Intent details = new Intent(mContext, ChildsActivity.class);
                    // The chosen child is both stored in the global ConstantValue.KmEditChild and
                    // sent in the intent under OBJ_CHILD.
                    ConstantValue.KmEditChild = mChildList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(OBJ_CHILD, mChildList.get(position));
                    details.putExtras(bundle);
                    startActivity(details);
                }
            }
        });

    }





    /**
     * The refresh listener is this fragment, so a pull calls onRefresh, which fetches with
     * REFRESH_TYPE_2.
     */
    private void initEvents() {
        mBtnMychilds.setOnClickListener(this);
        mBtnaboutme.setOnClickListener(this);
        mBtnHelp.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
        mLayoutLogout.setOnClickListener(this);
        mBtnLinkus.setOnClickListener(this);
        mParentView.setOnRefreshListener(this);
        mLayoutLogin.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mLayoutLogin.setOnClickListener(this);
    }


    /**
     * Passing true to requestDisallowInterceptTouchEvent stops the scroll view from intercepting
     * touches, so false here locks the parent and true frees it.
     */
    private void setParentScrollAble(boolean flag) {
        mParentView.requestDisallowInterceptTouchEvent(!flag);
    }

    /**
     * Opens a service client on a new thread and asks for the signed-in user's children. Whatever
     * comes back, success posts message 1000 so the list is redrawn from mChildList.
     */
    private void getChildsRunnable(int type) {
        mtype = type;
        System.out.println("--mtype=" + mtype);
        new Thread(new BaseRunnable(mContext) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient serviceClient = new KmServiceClient();
                kmclient = serviceClient;
                ParentService.Client client = serviceClient.open(context);
                // Only a plain load sends message 0 to the base handler; a pull-to-refresh already
                // shows its own indicator.
                if (mtype == REFRESH_TYPE_1) {
                    mBaseHandler.sendEmptyMessage(0);
                }
                TKmUser user = AppContext.getInstance().getSignUser(true);
                // mChildList is replaced on this worker thread and read later on the handler's
                // thread when message 1000 arrives.
                mChildList = client.getChildList(user);
                return mChildList;
            }

            @Override
            public void DoResult(Object object) {
                if (object != null) {
                    mHandler.sendEmptyMessage(1000);
                } else {
                    mHandler.sendEmptyMessage(1000);
                }
            }

            @Override
            public void DoError(int error) {
                // Message 1001 equals REFRESH_OK, so a failed pull-to-refresh still ends the
                // refresh animation; a failed plain load posts nothing.
                if (mtype == REFRESH_TYPE_2) {
                    mHandler.sendEmptyMessage(1001);
                }
            }

            @Override
            public void NoNetworkException() {

            }
        }).start();

    }


    /**
     * The id is copied out before the dialog opens, so the delete targets the child that was
     * swiped even if the list changes while the dialog is open.
     */
    private void showDelChildDialog(int position) {
        final TKmChild child = mChildList.get(position);
        final long childId = child.getId();
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.remove);
        builder.setMessage("确定移除孩子" + child.getName() + "及其设备？");
        builder.setPositiveButton(getResources().getString(R.string.remove),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteChild(childId);
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    /**
     * Id of the child whose delete is pending, read by message 2000 to check whether it was the
     * selected child.
     */
    long delChildId;

    /**
     * Asks the service to delete one child on a new thread; a true result posts 2000 and any other
     * result posts 2001.
     */
    private void deleteChild(final long childId) {
        this.delChildId = childId;
        new Thread(new BaseRunnable(getActivity()) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {

                KmServiceClient serviceClient = new KmServiceClient();
                kmclient = serviceClient;
                mBaseHandler.sendEmptyMessage(0);
                ParentService.Client client = serviceClient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(true);

                boolean delOk = client.delChild(user, childId);
                return delOk;
            }

            @Override
            public void DoResult(Object object) {
                boolean delOk = (boolean) object;
                if (object != null && delOk) {
                    mHandler.sendEmptyMessage(2000);
                } else {
                    mHandler.sendEmptyMessage(2001);
                }
            }

            @Override
            public void DoError(int error) {
            }

            @Override
            public void NoNetworkException() {

            }
        }).start();
    }


    /**
     * Created with no Looper argument, so it runs on the thread that built the fragment; all view
     * updates from worker threads go through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Gives the adapter the current list, then resizes the list to fit all its rows so
                // it lays out fully inside the outer scroll view.
                case 1000:
                    mAdapter.onDataChange(mChildList);
                    DensityUtil.setListViewHeightBasedOnChildren(mListView);

                    // Only after a pull-to-refresh are the login and logout rows updated again and
                    // the refresh animation ended.
                    if (mtype == REFRESH_TYPE_2) {
                        if (AppContext.getInstance().isLogin()) {
                            mLayoutLogout.setVisibility(View.VISIBLE);
                            mLayoutLogin.setVisibility(View.GONE);
                        } else {
                            mLayoutLogout.setVisibility(View.GONE);
                            mLayoutLogin.setVisibility(View.VISIBLE);
                        }
                        mHandler.sendEmptyMessage(REFRESH_OK);
                    }
                    hasLoadData = true;
                    break;
                case REFRESH_OK:
                    mParentView.onRefreshComplete();
                    break;

                // If the deleted child is the one held in ConstantValue.KmEquip_Child, the stored
                // copy is removed, the main page is flagged for refresh and the equipment is
                // reloaded through this handler. The list is reloaded in either case.
                case 2000:
                    if (delChildId == ConstantValue.KmEquip_Child.getChildId()) {
                        AppContext.getInstance().removeObject("KmEquip_Child");
                        ConstantValue.isRefresh_main = true;
                        ApiClient.getInstance().updateChildEquipment(mContext, true, this);
                    }

                    getChildsRunnable(REFRESH_TYPE_1);

                    break;

                case 2001:
                    ToastUtil.showShortToast(mContext, "删除失败");
                    break;

                case 6006:
                    ToastUtil.showShortToast(mContext, "88888888888888");
                    break;
                case 135441:
                    // A login from this page: list the new parent's children.
                    getChildsRunnable(REFRESH_TYPE_1);

            }
        }
    };


    @Override
    protected void lazyLoad() {
        // Loads only while the page is visible and only until the first result arrives.
        if (isVisible && !hasLoadData) {
            fitData();
        }
    }

    private void fitData() {
        System.out.println("------setting------" + AppContext.getInstance().getSignUser(true).getUserid());
        // Without a login, starting a login replaces the direct fetch; the list is loaded once the
        // login result comes back to mHandler.
        if (!AppContext.getInstance().isLogin()) {
            ApiClient.getInstance().Alibblogin(mHandler, getActivity());
        } else {
            getChildsRunnable(REFRESH_TYPE_1);
        }
    }


    /**
     * Order matters here. Both preference files are wiped, the shown list is emptied and redrawn,
     * the VIP cache is dropped, and only then is kmp_firstuse written. Writing the flag before
     * clearKmUser would lose it, because that clears the same kmp_data file.
     */
    private void logOut() {

        clearKmUser();

        clearKmEquip_Child();

        mChildList.clear();
        mHandler.sendEmptyMessage(1000);

        ApiClient.getInstance().clearVipCache();

        SharedPreferences perPreferences = getActivity().getSharedPreferences("kmp_data", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = perPreferences.edit();
        editor.putBoolean("kmp_firstuse", false);
        editor.commit();

        // IM logout comes last before the new login prompt, so the page can ask for a different
        // account at once.
        logoutIm();

        ApiClient.getInstance().Alibblogin(mHandler, getActivity());

    }


    private void logoutIm() {
        YWIMKit imKit;
        if (ConstantValue.DemoInit) {
            imKit = LoginHelper.getInstance().getIMKit();
        } else {
            imKit = ApiClient.getInstance().getIMKitInstance();
        }
        // Without an IM kit there is no session to end, so the method returns; otherwise
        // notifications are turned off before the logout request is sent.
        if (imKit != null) {
            imKit.setEnableNotification(false);
        } else {
            return;
        }



        IYWLoginService loginService = imKit.getLoginService();

        // The result is only printed; nothing else waits on this callback, so the logout flow goes
        // on without it.
        loginService.logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                System.out.println("--登出IM--成功--" + objects);
            }

            @Override
            public void onError(int i, String s) {
                System.out.println("--登出IM--失败--" + "code" + i + ",msg：" + s);
            }

            @Override
            public void onProgress(int i) {

            }
        });

    }

    /**
     * Clears every key in kmp_data; commit writes to disk before returning, so the later write of
     * kmp_firstuse lands in an already-empty file.
     */
    private void clearKmUser() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "kmp_data", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Clears the kmp_data_cache file, which clearKmUser leaves untouched.
     */
    private void clearKmEquip_Child() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "kmp_data_cache", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Runs on each pull of the outer scroll view; REFRESH_TYPE_2 makes both success and failure
     * end the pull animation.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getChildsRunnable(REFRESH_TYPE_2);
    }
}
