/*
 * Shows the seven weekdays as a tick list, seeded from the REPEAT_TYPE bitmask passed in, and
 * returns the edited bitmask. Row i stands for bit i, Monday at bit 0 through Sunday at bit 6, and
 * each row's HashMap holds its name and an isSelected flag. Taps flip that flag and the row's
 * tick. Save sums the set bits into REPEAT_TYPE with RESULT_OK, while Cancel returns
 * RESULT_CANCELED with no extras.
 */
package com.sytevo.parent.activity.timeset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.adapter.WeekDayAdapter;
import com.sytevo.parent.util.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelReptDayActivity extends BaseActivity implements View.OnClickListener {
    ListView mLvWeekday;
    WeekDayAdapter mAdapter;
    int mRepeattype;
    /**
     * One map per weekday, in the order of weekdays; getRepeatType reads isSelected from these
     * maps, not from the row views.
     */
    List<HashMap<String, Object>> mDatas = new ArrayList<HashMap<String, Object>>();
    Button mBtnCancel;
    Button mBtnSave;
    /**
     * Static, and refilled from string resources on every onCreate.
     */
    public static String[] weekdays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeset_select_repeat_day);
        // initDatas fills mDatas before initView hands it to the adapter.
        initDatas();
        initView();
    }

    private void initDatas() {
        weekdays = new String[7];
        weekdays[0] = getResources().getString(R.string.week_Monday);
        weekdays[1] = getResources().getString(R.string.week_Tuesday);
        weekdays[2] = getResources().getString(R.string.week_Wednesday);
        weekdays[3] = getResources().getString(R.string.week_Thursday);
        weekdays[4] = getResources().getString(R.string.week_Friday);
        weekdays[5] = getResources().getString(R.string.week_Saturday);
        weekdays[6] = getResources().getString(R.string.week_Sunday);

        Intent intent = getIntent();
        mRepeattype = intent.getIntExtra(EditTimeSetActivity.REPEAT_TYPE, 0);
        for (int i = 0; i < weekdays.length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            // The same value is stored on every row.
            item.put("_id", 1);
            item.put("name", weekdays[i]);
            item.put("isSelected", MyUtils.hasPurview(mRepeattype, 1 << i));
            mDatas.add(item);
        }
    }

    private void initView() {
        mBtnCancel = (Button) findViewById(R.id.id_btn_cancel);
        mBtnSave = (Button) findViewById(R.id.id_btn_save);
        mLvWeekday = (ListView) findViewById(R.id.id_lv_weekday);
        mAdapter = new WeekDayAdapter(this, mDatas, R.layout.item_weekday);
        mLvWeekday.setAdapter(mAdapter);
        mLvWeekday.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                boolean isSelected = (boolean) mDatas.get(position).get("isSelected");
                // Updates the tapped row's tick straight away from the old flag, then stores the
                // flipped flag.
                view.findViewById(R.id.id_iv_selected).setVisibility(isSelected ? View.GONE : View.VISIBLE);
                mDatas.get(position).put("isSelected", !isSelected);
            }
        });
        mBtnCancel.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        switch (v.getId()) {
            case R.id.id_btn_cancel:
                setResult(RESULT_CANCELED, result);
                finish();
                break;
            case R.id.id_btn_save:
                result.putExtra(EditTimeSetActivity.REPEAT_TYPE, getRepeatType());
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    /**
     * Adds 1 << i for each ticked row. Example: Monday and Wednesday give 1 + 4 = 5, Monday to
     * Friday give 31 and all seven give 127. No ticks give 0, which the editing screen treats as
     * no repeat chosen.
     */
    private int getRepeatType() {
        int rep = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            boolean isSelected = (boolean) mDatas.get(i).get("isSelected");
            if (isSelected) {
                rep += 1 << i;
            }
        }
        return rep;
    }
}
