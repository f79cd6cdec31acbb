/*
 * Wraps an Android Toast so it is always shown centred. Create it through either makeText factory,
 * then call show.
 */
package com.sytevo.parent.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.Toast;

public class MyToast {
    // 类成员  
    public Toast toast;

    // 构造函数  
    MyToast() {

    }

    // 由字符串资源 id 创建
    public static MyToast makeText(Context context, int resId,
                                   int duration) throws Resources.NotFoundException {
        // The public toast field stays null until a factory assigns it.
        MyToast r = new MyToast();
        r.toast = Toast.makeText(context, resId, duration);
        return r;
    }

    // 由字符串创建
    public static MyToast makeText(Context context, String string,
                                   int duration) throws Resources.NotFoundException {
        MyToast r = new MyToast();
        r.toast = Toast.makeText(context, string, duration);
        return r;
    }

    // 居中显示toast  
    public void show() {
        // Gravity is applied at show time, overriding any gravity set earlier through the public
        // toast field.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
