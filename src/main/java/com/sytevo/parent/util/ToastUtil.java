/*
 * Static helpers that show Android toasts centred on screen, short or long, from text or a string
 * resource id. The three named helpers map fixed string resources onto them.
 */
package com.sytevo.parent.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.sytevo.parent.R;

public class ToastUtil {

    public static void showShortToast(Context context, String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets overrides the toast's default placement.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortToast(Context context, int info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, int info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showNetWorkError(Context context) {
        // Network errors use the long duration, while operate and offline messages use the short
        // one.
        showLongToast(context, R.string.network_not_connected);
    }

    public static void showOperateError(Context context) {
        showShortToast(context, R.string.operate_error);
    }

    public static void showOffLine(Context context) {
        showShortToast(context, R.string.tips_offline);
    }

}
