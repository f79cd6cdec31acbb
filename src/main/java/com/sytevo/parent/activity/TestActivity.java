/*
 * Test screen for the custom switch widget and two VIP dialogs. Two buttons share one onClick
 * handler that forces the switch on or off. The switch's own listener shows a toast on each state
 * change. The two public dialog methods take a View, which fits a click-handler signature.
 */
package com.sytevo.parent.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sytevo.parent.R;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.dialog.VipDialog;
import com.sytevo.parent.util.ToastUtil;
import com.sytevo.parent.widget.IOSSwitchView;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    IOSSwitchView chkall;
    Button btnOn, btnOff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        chkall = (IOSSwitchView) findViewById(R.id.id_sv_chk_all);

        // Shows "打开" when the switch turns on and "关闭" when it turns off, as a short toast.
        chkall.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isOn) {
                if(isOn){
                    ToastUtil.showShortToast(TestActivity.this, "打开");
                }else {
                    ToastUtil.showShortToast(TestActivity.this, "关闭");
                }

            }
        });

        btnOn = (Button) findViewById(R.id.id_on);
        btnOff = (Button) findViewById(R.id.id_off);

        btnOn.setOnClickListener(this);
        btnOff.setOnClickListener(this);

    }

    /**
     * Hands this activity to the shared ApiClient singleton, which builds and shows the VIP
     * dialog.
     */
    public void showVipdialog(View v){
        ApiClient.getInstance().showVipDialog(this);
    }

    /**
     * Builds a VipDialog here instead; the "是" and "否" buttons both only dismiss it, so neither
     * choice leads to any other action.
     */
    public void showVipdialog2(View v){
        VipDialog.Builder builder2 = new VipDialog.Builder(this);
        builder2.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder2.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder2.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_on:
                // The state is read before setOn runs, so the log line shows the value the switch
                // had before the click.
                System.out.println("=on=" +chkall.isOn());
                chkall.setOn(true);
                break;
            case R.id.id_off:
                System.out.println("=off=" +chkall.isOn());
                chkall.setOn(false);
                break;
        }
    }
}
