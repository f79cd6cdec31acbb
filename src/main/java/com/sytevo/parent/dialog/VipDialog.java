/*
 * Provides a builder that creates a VipDialog with the myDialogTheme2 style, inflates the VIP
 * prompt layout and lets the inherited bindButtons wire that layout into the dialog.
 */
package com.sytevo.parent.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.sytevo.parent.R;

/**
 * VIP功能提示对话框
 */
public class VipDialog extends CustomDialog {

	public VipDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder extends CustomDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public VipDialog create() {
			VipDialog dialog = new VipDialog(context, R.style.myDialogTheme2);
			bindButtons(dialog, LayoutInflater.from(context).inflate(R.layout.dialog_vip_layout, null));
			return dialog;
		}
	}
}
