/*
 * Binds rows of allowed-app maps to an icon, a name and an on/off switch, keeping each app's
 * status code in one static map keyed by app id. The constructor seeds that map from the rows.
 * Every bind reads the map to set the switch, and each switch change writes back into it, so other
 * code can collect the edited statuses through getStatusMap.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.parent.R;
import com.sytevo.parent.widget.IOSSwitchView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 允许览应用adapter
 *
 */
public class AllowappsAdapter extends CommonAdapter<Map<String, Object>> {
    /**
     * Static, so every instance and every caller of getStatusMap or setStatusMap share one map; a
     * new adapter adds its rows to it rather than clearing it.
     */
    private static Map<Long, Integer> statusMap = new HashMap<Long, Integer>();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public AllowappsAdapter(Context context, List<Map<String, Object>> datas, int layoutId) {
        super(context, datas, layoutId);
        initStatus(datas);
    }

    /**
     * Each row must hold a Long under "appid" and an Integer under "type". A repeated app id keeps
     * the type of its last row.
     */
    private void initStatus(List<Map<String, Object>> datas) {
        for (Map<String, Object> map : datas) {
            Long appid = (Long) map.get("appid");
            int type = (int) map.get("type");
            statusMap.put(appid, type);
        }
    }

    @Override
    public void convert(int position, ViewHolder holder, Map<String, Object> item) {
        TKmAppInfo info = (TKmAppInfo) item.get("info");
        final Long appid = (Long) item.get("appid");
        int type = statusMap.get(appid);
        ImageView iv_icon = holder.getView(R.id.id_item_allow_app_icon);
        IOSSwitchView iv_check = holder.getView(R.id.id_iv_checkbox);
        // A new listener replaces the old one on each bind, so a recycled switch always writes to
        // the app of the row it now shows.
        iv_check.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isOn) {
                if (isOn) {
                    statusMap.put(appid, 1794);
                } else {
                    statusMap.put(appid, 1795);
                }
            }
        });
        // 1794: allowed, 1795: forbidden
        switch (type) {
            // 1794 turns the switch on. Every other code, known or not, turns it off.
            case 1794:
                iv_check.setOn(true);
                break;
            case 1795:
                iv_check.setOn(false);
                break;
            default:
                iv_check.setOn(false);
                break;
        }

        imageLoader.displayImage(info.getUrl(), iv_icon);

        TextView tv_appname = holder.getView(R.id.id_item_allow_app_name);
        tv_appname.setText(info.name);
    }

    public static Map<Long, Integer> getStatusMap() {
        return statusMap;
    }

    public static void setStatusMap(Map<Long, Integer> statusMap) {
        AllowappsAdapter.statusMap = statusMap;
    }
}
