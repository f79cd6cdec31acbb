/*
 * Runs IM setup: registers the chat UI customisation first, then initialises the SDK through the
 * LoginHelper singleton.
 */
package com.sytevo.parent.im;

import android.app.Application;

public class InitHelper {
    public static void initYWSDK(Application application) {
        CustomHelper.initCustom();
        LoginHelper loginHelper = LoginHelper.getInstance();
        loginHelper.initSDK(application);
    }
}
