/*
 * Declares a service that does no work of its own; onBind returns null, so no client can bind to
 * it.
 */
package com.sytevo.parent.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InitAppInfoService extends Service {
    public InitAppInfoService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
