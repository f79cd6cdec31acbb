/*
 * Checks for a newer build on a background thread. It loads a properties file from
 * ConstantValue.UPDATE_URL and compares its versionCode with AppInfo.versionCode. When the file's
 * version is higher, it posts to the main thread to show a dialog whose positive button opens the
 * file's url in a viewer.
 */
package com.sytevo.parent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sytevo.parent.constant.ConstantValue;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * 版本更新检查：读取版本文件，有新版本时提示下载。
 */
public class UpdateManager {

	private Context mContext;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpdate() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Properties version = new Properties();
					// Network I/O runs on this worker thread because Android forbids it on the
					// main thread.
					InputStream in = new URL(ConstantValue.UPDATE_URL).openStream();
					version.load(in);
					in.close();
					final String url = version.getProperty("url");
					// Example: the file has versionCode 5 and the app has 4, so the dialog is
					// shown; a missing key reads as "0", which is never newer; a value that is not
					// a number throws and is swallowed by the catch below.
					if (Integer.parseInt(version.getProperty("versionCode", "0").trim()) > AppInfo.versionCode) {
						// The dialog must be built on the main looper, so the call is handed over
						// from the worker thread.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								showNoticeDialog(url);
							}
						});
					}
				} catch (Exception e) {
					// Offline or no version file: stay silent.
				}
			}
		}).start();
	}

	private void showNoticeDialog(final String url) {
		new AlertDialog.Builder(mContext)
				.setMessage(R.string.soft_update_info)
				.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				})
				.setNegativeButton(R.string.soft_update_later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}
