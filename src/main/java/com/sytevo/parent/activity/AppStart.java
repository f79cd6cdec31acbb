/*
 * Shows the start layout, then after a one-second delay opens the lead-in screen on the first
 * launch or the index screen on later ones, and finishes itself. init reads and clears a first-use
 * flag in the "kmp_data" preferences and posts a delayed message whose code picks the destination.
 * The handler turns that code into the next activity, and onDestroy removes any message still
 * pending.
 */
package com.sytevo.parent.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sytevo.parent.AppContext;
import com.sytevo.parent.R;

/**
 * 应用程序启动类：显示欢迎界面并跳转到主界面
 */
public class AppStart extends BaseActivity
{

    private boolean isFirstUse = false;

    private static final int TIME = 1000;
    int intentId;
    AppContext appContext;
    /**
     * Code 100001 opens LeadInActivity and 100002 opens IndexActivity; any other code opens
     * nothing, and every path ends in finish.
     */
    Handler myHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 100001:
                    Intent mainIntent = new Intent(AppStart.this, LeadInActivity.class);
                    startActivity(mainIntent);
                    break;
                case 100002:
                     mainIntent = new Intent(AppStart.this, IndexActivity.class);
                    startActivity(mainIntent);
                    AppStart.this.finish();
                    break;

            }
            AppStart.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        appContext = AppContext.getInstance();
        init();
    }

    @Override
    protected void onDestroy()
    {
        // Leaving the start screen within the delay drops the launch message.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void init()
    {
        SharedPreferences perPreferences = getSharedPreferences("kmp_data", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as first use.
        isFirstUse = perPreferences.getBoolean("kmp_firstuse", true);
        if (isFirstUse)
        {
            SharedPreferences.Editor editor = perPreferences.edit();
            editor.putBoolean("kmp_firstuse", false);
            // commit writes synchronously, so the flag is already stored as false when the delayed
            // message is posted, and the next launch takes the else branch.
            editor.commit();
            intentId = 100001;
            myHandler.sendEmptyMessageDelayed(intentId, TIME);

        } else
        {
            System.out.println("appStart--111");
            myHandler.sendEmptyMessageDelayed(100002, TIME);
        }


    }


}
