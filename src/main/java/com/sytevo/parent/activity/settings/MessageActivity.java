/*
 * Shows a screen titled "消息" whose back button closes it. initData and initView do nothing.
 */
package com.sytevo.parent.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    ImageButton mBtnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        // initTitleBar must run before initEvent because it assigns mBtnBack, which initEvent
        // registers as a click target.
        initTitleBar();
        initData();
        initView();
        initEvent();
    }

    private void initTitleBar() {
        TextView mTvTitle = (TextView) findViewById(R.id.id_tv_title);
        mTvTitle.setText("消息");

        mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
    }

    private void initData() {
    }

    private void initView() {

    }

    private void initEvent() {
        mBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_back:
                finish();
                break;
        }
    }
}
