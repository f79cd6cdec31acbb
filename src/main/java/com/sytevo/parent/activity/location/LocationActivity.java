/*
 * Shows a map screen with two markers: one at this device's own location and one at the child's
 * latest reported position. The map enables its location layer and asks this class, as its
 * location source, to run a high-accuracy location client; each new fix sets mylatlng and posts
 * message 1. When the map has loaded, a background runnable fetches the child's position list from
 * the service and posts message 0 with the first entry. myHandler turns those messages into marker
 * redraws, which post follow-up camera messages. The camera centres on the child once that
 * position is known, and on this device otherwise.
 */
package com.sytevo.parent.activity.location;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmPosition;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.NoNetWorkException;

import java.util.List;

/**
 * Acts as the map's location source and location listener, and handles map-loaded, marker-click
 * and view-click events itself.
 */
public class LocationActivity extends BaseActivity implements LocationSource,
		AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
		View.OnClickListener {
	
	private AMap aMap;   //地图对象
	private MapView mapView;  //显示地图的view
	
	ImageButton mBtnBack;
	private TextView mTvDemodata;
	
	/**
	 * Zoom level for animated camera moves; a marker click raises it to the current zoom when that
	 * is above 15.
	 */
	private float mZoom = 15;
	/**
	 * The last fix this screen has taken; 0,0 means no fix has been taken yet.
	 */
	private double mLatitude = 0;
	private double mLongitude = 0;
	/** The own marker last drawn, found even when it is off screen. */
	private Marker myMarker;
	/**
	 * Set on the first move to the own position, so moveMyCamera recentres on this device at most
	 * once.
	 */
	private boolean ismymove=false;
	/**
	 * Written on the background thread by DoWork and read afterwards in DoResult.
	 */
	private List<TKmPosition> tKmPositions;
	
	private LatLng mylatlng;
	private LatLng childlatlng;
	
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	
	/**
	 * Non-null only between activate and deactivate; onLocationChanged ignores fixes while it is
	 * null.
	 */
	private LocationSource.OnLocationChangedListener mListener;
	
	/**
	 * Started on a new thread from onMapLoaded, so the service call in DoWork runs off the main
	 * thread.
	 */
	private BaseRunnable runChildPosition = new BaseRunnable(this) {
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException, Exception {
			KmServiceClient serviceClient = new KmServiceClient();
			kmclient = serviceClient;
			ParentService.Client client = serviceClient.open(context);
			TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
			// Only element 0 of this list is used, in DoResult.
			tKmPositions = client.getPositionList(user, ConstantValue.KmEquip_Child.getId(), 1, 10);
			System.out.println("tKmPositions size : " +tKmPositions.size());
			// DoResult acts only on this return code.
			return 4097;

		}

		@Override
		public void DoResult(Object object) {
			if ((Integer) object == 4097) {
				if (tKmPositions != null && tKmPositions.size() > 0) {
					childlatlng = new LatLng(tKmPositions.get(0).getLatitude(), tKmPositions.get(0).getLongitude());
					// Drawing is left to myHandler so the map is changed from the handler's
					// thread, not from this callback.
					myHandler.sendEmptyMessage(0);
				}
			}
		}

		@Override
		public void NoNetworkException() {
		}

		@Override
		public void DoError(int error) {
		}
	};
	
	/**
	 * Created with no looper argument, so it is bound to the thread that builds the activity, and
	 * all marker and camera work runs there. Codes 0 and 1 redraw markers; 2 and 3 move the camera
	 * and are posted by the draw methods.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:  //孩子位置
				updateChildMarker();
				break;
			case 1:  //我的位置
				updateMyMarker();
				break;
			case 2:  //移动孩子位置
				moveChildCamera();
				break;
			case 3:  //移动我的位置
				moveMyCamera();
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);
		mapView = (MapView) findViewById(R.id.map);
		// MapView needs each lifecycle call passed on, starting with this one before the map is
		// used.
		mapView.onCreate(savedInstanceState);
		initTitleBar();
		init();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView mTvTitle = (TextView) findViewById(R.id.id_tv_title);
		mTvTitle.setText(R.string.title_location);
	}
	
	/**
	 * 初始化AMap对象
	 */
	private void init() {
		mTvDemodata = (TextView) findViewById(R.id.id_tv_demo_data);
		mTvDemodata.setOnClickListener(this);
		
		// getMap is fetched and the map set up only once per activity instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_tv_demo_data:
			ApiClient.getInstance().goLoginOrAddchild(this);
			break;
		}
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		aMap.setLocationSource(this);// 设置定位监听
		aMap.setOnMapLoadedListener(this);
		// 设置地图标记的点击事件
		aMap.setOnMarkerClickListener(this);
		
		// Enabling the location layer makes the map call activate with its listener, which starts
		// location updates.
		aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
	}
	
	
//----------------------------------------------------------------------------------------------------------
//生命周期管理
	
	@Override
	protected void onResume() {
		super.onResume();
		if (ConstantValue.DemoData) {
			if (AppContext.getInstance().isLogin()) {
				mTvDemodata.setText(R.string.tips_demo_data);
			}else{
				mTvDemodata.setText(R.string.tips_demo_data_login);
			}
			mTvDemodata.setVisibility(View.VISIBLE);
		} else {
			mTvDemodata.setVisibility(View.GONE);
		}
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops and releases the location client; because mlocationClient is then null, a later
		// activate builds a new one.
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	
//----------------------------------------------------------------------------------------------------------	
// 定位地址监听接口实现方法
	
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (mListener != null && amapLocation != null) {
			// Error code 0 marks a good fix; any other code is only logged.
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				boolean isSame = false;
				// Example: a first fix of (31.2, 121.5) is stored and drawn; a later fix with
				// exactly the same coordinates sets isSame and posts nothing, so the marker is
				// redrawn only when the position changes.
				if (mLatitude == 0 && mLongitude == 0) {
					mLatitude = amapLocation.getLatitude();
					mLongitude = amapLocation.getLongitude();
				} else {
					if (mLatitude == amapLocation.getLatitude() && mLongitude == amapLocation.getLongitude()) {
						isSame = true;
					}else{
						mLatitude = amapLocation.getLatitude();
						mLongitude = amapLocation.getLongitude();
					}
				}
				if (!isSame) {
					System.out.println("amapLocation.getLatitude() : " +amapLocation.getLatitude()
							+ "   amapLocation.getLongitude() : " +amapLocation.getLongitude());
					mylatlng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
					myHandler.sendEmptyMessage(1);
				}
			} else {
				String errText = "定位失败," + amapLocation.getErrorCode() + ": "
						+ amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
			}
		}
	}
	
	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		// A repeated activate only swaps the listener; the running client is kept.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			// 设置定位监听
			mlocationClient.setLocationListener(this);
			// 设置为高精度定位模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			mlocationClient.startLocation();
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}
	
	@Override
	public void onMapLoaded() {
		new Thread(runChildPosition).start();
	}
	
	private void moveMyCamera() {
		// The camera goes to this device only while the child position is unknown, and only once.
		if (mylatlng != null && !ismymove) {
			if (childlatlng==null) {
				ismymove = true;
				// Fits the camera to a single-point bounds with 12 pixels of padding, then
				// animates to mZoom with a 30 degree tilt.
				LatLngBounds bounds = new LatLngBounds.Builder().include(mylatlng).build();
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 12));
				changeCamera(CameraUpdateFactory
						.newCameraPosition(new CameraPosition(mylatlng, mZoom, 0, 30)), null);
			}
		}
	}
	
	private void moveChildCamera() {
		if (childlatlng != null) {
			LatLngBounds bounds = new LatLngBounds.Builder().include(childlatlng).build();
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 12));
			changeCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition(childlatlng, mZoom, 0, 30)), null);
		}
	}
	
	//绘制位置
	private void drawChildMarker() {
		// The MarkerBean tag lets the update methods find this marker again by its type.
		MarkerBean mb = new MarkerBean();
		mb.markertype = 1;
		Marker marker = aMap.addMarker(new MarkerOptions().position(childlatlng)
				.title("孩子的位置")
				.icon(BitmapDescriptorFactory.defaultMarker(0.0F)).draggable(true));
		marker.setObject(mb);
		marker.setZIndex(101);// 孩子的Marker绘制在我的Marker之上
		marker.showInfoWindow();
		// Each child redraw also recentres the camera on the child.
		myHandler.sendEmptyMessage(2);
	}

	private void drawMyMarker() {
		MarkerBean mb = new MarkerBean();
		mb.markertype = 2;
		// Kept in myMarker so updateMyMarker can remove it even when the screen-marker search
		// misses it.
		Marker marker = myMarker = aMap.addMarker(new MarkerOptions().position(mylatlng)
				.title("我的位置")
				.icon(BitmapDescriptorFactory.defaultMarker(120.0F)).draggable(true));
		marker.setObject(mb);
		marker.setZIndex(100);
		// Once a child position is known, own-position updates no longer move the camera.
		if (childlatlng == null) {
			myHandler.sendEmptyMessage(3);
		}
	}
	
	/**
	 * 更新位置信息
	 */
	private void updateChildMarker() {
		boolean ishave = false;
		if (aMap != null) {
			// Only markers currently on screen are searched for the child tag.
			List<Marker> markers = aMap.getMapScreenMarkers();// 获取屏幕上Marker
			if (markers != null && markers.size() > 0) {
				Marker marker = null;
				MarkerBean mb = null;
				for (int i = 0; i < markers.size(); i++) {
					marker = markers.get(i);
					if (marker != null) {
						mb = (MarkerBean) marker.getObject();
						if (mb != null && mb.markertype == 1) {
							marker.remove();// 移除当前Marker
							drawChildMarker();// 绘制新的Marker
							aMap.invalidate();// 刷新地图
							ishave = true;
							break;
						}
					}
				}
			}
			// Runs when no tagged marker was found on screen, including the first draw.
			if (!ishave) {
				drawChildMarker();// 绘制新的Marker
				aMap.invalidate();// 刷新地图
			}
		}
	}
	
	/**
	 * Same as updateChildMarker, for markers tagged 2 at mylatlng; an own marker off screen is
	 * replaced as well.
	 */
	private void updateMyMarker() {
		boolean ishave = false;
		if (aMap != null) {
			List<Marker> markers = aMap.getMapScreenMarkers();// 获取屏幕上Marker
			if (markers != null && markers.size() > 0) {
				Marker marker = null;
				MarkerBean mb = null;
				for (int i = 0; i < markers.size(); i++) {
					marker = markers.get(i);
					if (marker != null) {
						mb = (MarkerBean) marker.getObject();
						if (mb != null && mb.markertype == 2) {
							marker.remove();// 移除当前Marker
							drawMyMarker();// 绘制新的Marker
							aMap.invalidate();// 刷新地图
							ishave = true;
							break;
						}
					}
				}
			}
			if (!ishave) {
				if (myMarker != null) {
					myMarker.remove();
				}
				drawMyMarker();// 绘制新的Marker
				aMap.invalidate();// 刷新地图
			}
		}
	}
		
	/**
	 * 自定义Marker 的 bean 对象
	 */
	private class MarkerBean {
		/**
		 * Set on every marker through setObject; markers with no bean are skipped by the update
		 * methods.
		 */
		int markertype;// 标志位：1 孩子的位置，2 我的位置
	}

	/**
	 * 将地图中心移到点击的Marker
	 */
	public void doMarkerClick(Marker marker) {
		changeCamera(
				CameraUpdateFactory.newCameraPosition(new CameraPosition(marker
						.getPosition(), mZoom, 0, 30)), null);
	}
	
	/**
	 * 以动画方式改变可视区域
	 */
	private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
		// Animates over 1000 ms; a null callback means no completion notice.
		aMap.animateCamera(update, 1000, callback);
	}
	
	/**
	 * 对marker标注点点击响应事件
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Example: at zoom 17.5 the click keeps 17.5; at zoom 12 it uses 15, so marker clicks
		// never zoom out below 15.
		float temp = aMap.getCameraPosition().zoom;
		if (temp > 15) {
			mZoom = temp;
		} else {
			mZoom = 15;
		}
		doMarkerClick(marker);

		// Returning false leaves the map's default marker-click handling in place, after the
		// camera animation has been started.
		return false;
	}
}
