/*
 * Lists the equipment bound to one child and lets the parent pull to refresh, delete a device
 * after a confirm dialog, bind a new one, or edit the child's details. Network calls run on new
 * threads through BaseRunnable. Their callbacks post codes to mHandler (1000 list ready, 1001
 * error toast, 1002 after a delete), which updates the adapter, the empty-list tip and the refresh
 * spinner. State is shared through fields such as mEquipList, mLoadType and delEquipId, and
 * through ConstantValue statics: KmEditChild supplies the child on each resume, KmEquip_Child
 * marks the device in current use, and backStatus tells later screens whether to show a back
 * arrow.
 */
package com.sytevo.parent.activity.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppManager;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.adapter.CommonAdapter;
import com.sytevo.parent.adapter.ViewHolder;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.CustomDialog;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>{

	/**
	 * Request code for the CompleteInfoActivity flow; onActivityResult matches it but takes no
	 * action.
	 */
	private final static int SCANNIN_GREQUEST_CODE = 1;
	
	/**
	 * Request code used when opening the edit-info screen.
	 */
	private static final int CHILD_INFO=0x1001;
	
	/**正在刷新*/
	private static final int REFRESH_ING=100;
	/**非刷新状态*/
	private static final int REFRESH_LOAD = 200;
	
	/**
	 * Only onRefresh sets this to REFRESH_ING, so only a pull-to-refresh load ends the spinner;
	 * the initial load leaves it at REFRESH_LOAD.
	 */
	int mLoadType=REFRESH_LOAD;
	
	PullToRefreshScrollView mParentView;
	
	ImageButton mBtnBack;
	TextView mBtnRight;
	
	
	ListView mLvMychilds;
	Button mBtnAdddevs;
	
	EquipsAdapter mAdapter;
	
	/**孩子对象*/
	TKmChild mChild;
	/**孩子ID*/
	long mChildId=-1;
	
	String mChildname;
	
	/**
	 * Starts empty for the adapter; loadChildEquip later replaces the reference with the server's
	 * list, and the handler hands that new list to the adapter.
	 */
	List<TKmEquipment> mEquipList=new ArrayList<TKmEquipment>();
	
	/**
	 * Filled by updateChildEquip with the user's full child list from the server.
	 */
	List<TKmChild> mChildList;
	
	TextView mTipsNoitem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_childs);
		// The intent must carry a TKmChild under SettingFragment.OBJ_CHILD; its id drives the
		// first equipment load and its name the title.
		Bundle getback = getIntent().getExtras();

		mChild = (TKmChild)getback.getSerializable(SettingFragment.OBJ_CHILD);
		mChildId=mChild.getId();
		mChildname=mChild.getName();
		initTitleBar();
		initView();
		initEvents();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	
		 // The shared edited child replaces the extra on every resume, including the first, and is
		 // dereferenced without a check, so it must be set whenever this screen resumes.
		 mChild = ConstantValue.KmEditChild;
		
			mChildId = mChild.getId();
			mChildname = mChild.getName();
		 initTitleBar();
	}
	
	/**
	 * 初始化titlebar
	 */
	private void initTitleBar()
	{
		mBtnBack=(ImageButton)findViewById(R.id.id_btn_back);
		mBtnRight=(TextView)findViewById(R.id.id_tv_title_rignt);
		
		mBtnRight.setText(R.string.modify_info);
		
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnRight.setVisibility(View.VISIBLE);
		
		mBtnBack.setOnClickListener(this);
		mBtnRight.setOnClickListener(this);
		
		// The title is the child's name followed by the s_equip string, rebuilt whenever onResume
		// picks up a new name.
		String title=mChildname+getResources().getString(R.string.s_equip);
		TextView tv=(TextView)findViewById(R.id.id_tv_title);
		tv.setText(title);
	}
	
	private void initView() {
		
		mParentView=(PullToRefreshScrollView)findViewById(R.id.pulltorefresh_view);
		
		mLvMychilds = (ListView) findViewById(R.id.id_lv_setting_childs);
		
		initDatas();
		
		mAdapter=new EquipsAdapter(this, mEquipList, R.layout.item_settings_childs);
		// Sizes the list from its rows; the handler repeats this after each successful load.
		DensityUtil.setListViewHeightBasedOnChildren(mLvMychilds);
		mLvMychilds.setAdapter(mAdapter);
		
		mBtnAdddevs=(Button)findViewById(R.id.id_btn_add_childdev);
		
		mTipsNoitem=(TextView)findViewById(R.id.id_tips_noitem);
		
		// The first load leaves mLoadType at REFRESH_LOAD, so no refresh completion is signalled
		// for it.
		loadChildEquip(mChildId,false);
	}
	
	private void initEvents() {
		mBtnAdddevs.setOnClickListener(this);
		mParentView.setOnRefreshListener(this);
	}
	
	private void initDatas() {
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.id_btn_back:
			
			
			this.finish();
			break;
		//添加设备
		case R.id.id_btn_add_childdev:
			// goToType selects the add-device route; with 3 the child shown here is bound
			// directly.
			int goToType=3;
			switch (goToType) {
			case 1://选择了一个孩子，开始绑定儿童端
				intent = new Intent(this, ChildBarcodeActivity.class);
				intent.putExtra(ChildBarcodeActivity.CHILD_ID, ConstantValue.KmEquip_Child.getChildId());
				startActivity(intent);
				break;
			case 2://新建孩子后，开始绑定儿童端
				intent.setClass(this, CompleteInfoActivity.class);
				intent.putExtra("fromsetting", 500);
				ConstantValue.backStatus=500;
				startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
				break;
			case 3://直接为某个孩子在绑定儿童端
				Intent intent1=new Intent(this, ChildBarcodeActivity.class);
				// backStatus 500 makes the download and setup screens show their back arrow, and
				// KmBindChild hands the child to the barcode flow alongside the CHILD_ID extra.
				ConstantValue.backStatus=500;
				ConstantValue.KmBindChild=mChild;
				intent1.putExtra(ChildBarcodeActivity.CHILD_ID, mChildId);
				startActivity(intent1);
				break;
			}
			break;
		//修改
		case R.id.id_tv_title_rignt:
			Intent editinfo = new Intent(this,
					EditChildInfoActivity.class);
			editinfo.putExtra("fromsetting", 500);
			editinfo.putExtra(CompleteInfoActivity.INTENT_TYPE, 8195);
			// The child as last saved (onResume reads it back), not this screen's original extra.
			editinfo.putExtra(SettingFragment.OBJ_CHILD, mChild);
			startActivityForResult(editinfo, CHILD_INFO);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNIN_GREQUEST_CODE:
			
			break;
		}
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so every branch below runs on
	 * the UI thread and may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 1000 comes from loadChildEquip after mEquipList was replaced on the worker
			// thread; the adapter receives the new list here on the main thread.
			case 1000:
				mAdapter.onDataChange(mEquipList);
				DensityUtil.setListViewHeightBasedOnChildren(mLvMychilds);
				
				System.out.println("----ChildsActivity---------mEquipList:"+mEquipList);
				
				// An empty list shows the no-item tip instead, for example after deleting the last
				// device.
				if (mEquipList.size()>0) {
					mTipsNoitem.setVisibility(View.GONE);
				}else {
					mTipsNoitem.setVisibility(View.VISIBLE);
				}
				
				// Ends the pull-to-refresh only when onRefresh started this load, then resets the
				// state for the next pull.
				if (mLoadType==REFRESH_ING){
					/**刷新完成，清除状态*/
					mLoadType = REFRESH_LOAD;
					mParentView.onRefreshComplete();
				}
				
				break;
			case 1001:
				ToastUtil.showOperateError(ChildsActivity.this);
				break;
			case 1002:
				
				// Only when the deleted id matches the device in ConstantValue.KmEquip_Child is
				// the cached entry removed, the main screen flagged for refresh and the global
				// equipment data rebuilt; other deletions rely on the reload that delEquip already
				// started.
				if (delEquipId==ConstantValue.KmEquip_Child.getId()) {
					
					//当前设备删掉的是孩子设备的话
					AppContext.getInstance().removeObject("KmEquip_Child");
					ConstantValue.isRefresh_main = true;

					updateChildEquip();	
				}
				break;
			case 100003:
				
				// Resets setup: backStatus -1 hides later back arrows, the current child device is
				// cleared, every activity is finished, and CompleteInfoActivity opens with type
				// 8193.
				ConstantValue.backStatus=-1;
				
				Intent intent=new Intent(ChildsActivity.this,CompleteInfoActivity.class);
				intent.putExtra(CompleteInfoActivity.INTENT_TYPE, 8193);
				
				AppContext.getInstance().clearKmEquip_Child();
				AppManager.getAppManager().finishAllActivity();
				startActivity(intent);
				break;
			}
		}
	};

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Marks the load as a refresh so that the handler or DoError ends the spinner.
		mLoadType=REFRESH_ING;
		loadChildEquip(mChildId,false);
	}
	
	/**
	 * Written by delEquip before its thread starts and read by the 1002 branch of the handler.
	 */
	long delEquipId;
	class EquipsAdapter extends CommonAdapter<TKmEquipment>{

		public EquipsAdapter(Context context, List<TKmEquipment> datas,
				int layoutId) {
			super(context, datas, layoutId);
		}

		@Override
		public void convert(final int position, ViewHolder holder,final TKmEquipment item) {
			View delete=holder.getView(R.id.id_btn_delete);
			
			delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					CustomDialog.Builder builder2 = new CustomDialog.Builder(
							ChildsActivity.this);
					builder2.setTitle("删除设备");
					builder2.setMessage("确定删除设备"
							+item.getAliasName()+"？");
					builder2.setPositiveButton("删除",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The dialog closes before the delete thread starts; the list
									// does not change until the server answers.
									dialog.dismiss();
									delEquip(item.getId());
									
								}
							});
					builder2.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									
								}
							});
					builder2.create().show();
				
				}
			});
			
			TextView tv = holder.getView(R.id.id_tv_child_info);
			tv.setText(item.getAliasName());
		}
		
	}
	
	/**
	 * Deletes one device on a worker thread; a true reply reloads this child's list and posts
	 * 1002, while a false reply or any error posts 1001 for the error toast.
	 */
	private void delEquip(final long equipId){
		  //删除设备
		delEquipId=equipId;
		new Thread(new BaseRunnable(ChildsActivity.this){

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,
					Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				return client.delEquipment(user,equipId);
			}

			@Override
			public void DoResult(Object object) {
				// The reply is cast to Boolean, so DoWork must return the result of delEquipment.
				if ((Boolean)object) {
					// The reload is requested before 1002 is posted, so the global update in the
					// handler runs alongside the list reload.
					loadChildEquip(mChildId,equipId==ConstantValue.KmEquip_Child.getId());
					mHandler.sendEmptyMessage(1002);
				}else {
					mHandler.sendEmptyMessage(1001);
				}
			}

			@Override
			public void DoError(int error) {
				if (error==1) {
					System.out.println("205--ChildsActivity");
				}
				mHandler.sendEmptyMessage(1001);
			}

			@Override
			public void NoNetworkException() {
				
			}
			
		}).start();
	}
	
	/**
	 * Fetches this child's devices on a worker thread into mEquipList, then posts 1000; a null
	 * reply posts 1001 instead.
	 */
	private void loadChildEquip(final long childId,final boolean updateCurr){
		new Thread(new BaseRunnable(ChildsActivity.this){

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,
					Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				// Sends message 0 to BaseRunnable's own handler before the connection opens.
				mBaseHandler.sendEmptyMessage(0);
				ParentService.Client client = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				mEquipList=client.getEquipmentsByChildId(user, childId);
				return mEquipList;
			}

			@Override
			public void DoResult(Object object) {
				if (object!=null) {
					// Finding any device clears the DemoData flag; an empty list leaves the flag
					// as it was.
					if ( mEquipList.size()>0) {
						ConstantValue.DemoData=false;
					}
					mHandler.sendEmptyMessage(1000);
				}else {
					mHandler.sendEmptyMessage(1001);
				}
			}

			@Override
			public void DoError(int error) {
				// The failure is already shown; an open pull-to-refresh ends here.
				if (mLoadType==REFRESH_ING){
					mLoadType = REFRESH_LOAD;
					mParentView.onRefreshComplete();
				}
			}

			@Override
			public void NoNetworkException() {
				
			}
			
		}).start();
	}
	
	/**更新子设备
	 */
	private void updateChildEquip(){
		// Rebuilds the shared equipment data after the current child device is deleted; the child
		// list and all devices are fetched on a thread that uses the application context.
		System.out.println("---updateChildEquip--");
		
		new Thread(new BaseRunnable(
				AppContext.getInstance()) {
			/** Every device of the user, kept apart from this child's list that the screen shows. */
			List<TKmEquipment> allEquips;

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,
					Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);

				mChildList = client.getChildList(user);
				allEquips = client
						.getAllEquipment(AppContext.getInstance().getSignUser(true));
				// A fixed non-null value marks success, so DoResult treats any completed fetch as
				// success.
				return 100;
			}

			@Override
			public void DoResult(Object object) {
				Message msg  = new Message();
				if (object != null) {
					// ApiClient.initEquipment runs only if both the child list and the device list
					// are non-empty; otherwise the shared data stays as it was.
					if  (mChildList.size()>0&&allEquips.size()>0) {
						System.out.println("updateChildEquip--888");
						ApiClient.getInstance().initEquipment(mChildList, allEquips);
				
					} 
				}
			}

			@Override
			public void DoError(int error) {
				// Errors are only logged; the screen shows nothing for them.
				if (error == 1) {
					System.out.println("getCHild_equipRunnable--appstart");
				}
				System.out.println("getCHild_equipRunnable--appstart--11111");
			}

			@Override
			public void NoNetworkException() {
			}
		}).start();
		
	}
}
