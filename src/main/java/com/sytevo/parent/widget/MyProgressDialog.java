/*
 * Progress dialog that replaces its content with a custom loading layout and centres its window.
 * When asked, it also removes the background dim.
 */
package com.sytevo.parent.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevo.parent.R;

public class MyProgressDialog extends ProgressDialog {

    private LinearLayout loadingLay;
    /**
     * Boxed flag: passing null to the three-argument constructor would throw when it is unboxed in
     * onCreate.
     */
    private Boolean isTransparent = false;
    private TextView loadingText;

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public MyProgressDialog(Context context, int theme, Boolean isTransparent) {
        super(context, theme);
        this.isTransparent = isTransparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_default);
        // loadingText is assigned only here, so setLoadingText works only after the dialog has
        // been created, for example after show().
        loadingText = (TextView) findViewById(R.id.loadingText);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        if (isTransparent)
            lp.dimAmount = 0.f;
        getWindow().setAttributes(lp);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

}
