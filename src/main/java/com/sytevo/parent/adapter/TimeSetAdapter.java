/*
 * Lists time control rules and shows, for each one, its name, an icon chosen by keywords in the
 * name, its start and end times, a repeat text and an on switch. The repeat text comes from a
 * weekday bitmask read by getRepeatDayStr. That method uses string resources for three fixed masks
 * and otherwise joins short day names from TimeSetActivity.
 */
package com.sytevo.parent.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.timeset.TimeSetActivity;
import com.sytevo.parent.util.MyUtils;

import java.util.List;

/**
 * 时间设置列表adapter
 *
 */
public class TimeSetAdapter extends CommonAdapter<TKmControlRuleInfo> {
    public TimeSetAdapter(Context context, List<TKmControlRuleInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(int position, ViewHolder holder, TKmControlRuleInfo item) {
        String start = MyUtils.formatMilliToTimeStr(item.startTime);
        String end = MyUtils.formatMilliToTimeStr(item.endTime);
        TextView name = holder.getView(R.id.id_tv_timeset_name);
        ImageView icon = holder.getView(R.id.id_icon_set);
        // "学习" is checked before "睡觉", so a name holding both gets the study icon; any other name
        // gets the default icon.
        if (item.controlname.contains("学习")) {
            icon.setImageResource(R.mipmap.i_study_time);
        } else if (item.controlname.contains("睡觉")) {
            icon.setImageResource(R.mipmap.i_sleep_time);
        } else {
            icon.setImageResource(R.mipmap.default_set_icon);
        }
        name.setText(item.controlname);
        TextView startTime = holder.getView(R.id.id_tv_dur_start);
        startTime.setText(start);
        TextView endTime = holder.getView(R.id.id_tv_dur_end);
        endTime.setText(end);
        TextView repeatTv = holder.getView(R.id.id_tv_repeat);
        repeatTv.setText(getRepeatDayStr(item.repeatType));
        CheckBox sw_on = holder.getView(R.id.id_cb_ctrl);
        sw_on.setChecked(item.on);
        sw_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    private String getRepeatDayStr(int repeat) {
        String repStr = "";
        // 127 sets the low seven bits, 96 only bits 5 and 6, and 31 only bits 0 to 4. Only these
        // exact values use a fixed string, so 63, for example, falls through to the loop.
        if (repeat == 127) {
            repStr = mContext.getResources().getString(R.string.all_repeat);
        } else if (repeat == 96) {
            repStr = mContext.getResources().getString(R.string.weekend_repeat);
        } else if (repeat == 31) {
            repStr = mContext.getResources().getString(R.string.week_repeat);
        } else {
            int count = 0;
            // Bit i stands for weekdayShort[i], and names are joined with a full-width comma. For
            // repeat 5, if bits 0 and 2 pass hasPurview, the result is weekdayShort[0] + "，" +
            // weekdayShort[2]. A mask with no passing bits returns an empty string.
            for (int i = 0; i < TimeSetActivity.weekdayShort.length; i++) {
                if (MyUtils.hasPurview(repeat, 1 << i)) {
                    if (count == 0) {
                        repStr += TimeSetActivity.weekdayShort[i];
                    } else {
                        repStr += ("，" + TimeSetActivity.weekdayShort[i]);
                    }
                    count++;
                }
            }
        }
        return repStr;
    }
}
