/*
 * Dialog built through the nested Builder. The setters store a title, a message or a content view,
 * and up to two buttons; create inflates dialog_normal_layout, fills it in and wires the buttons.
 * A button whose text was never set is hidden. A set button calls its listener with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE, and leaves dismissing to that listener.
 */
package com.sytevo.parent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sytevo.parent.R;

/**
 * 通用对话框：标题、消息或自定义内容，以及两个按钮。按钮不自动关闭对话框。
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		protected final Context context;
		/**
		 * Protected, along with bindButtons, so subclasses of Builder can use it.
		 */
		protected String title;
		private String message;
		private View contentView;
		private String positiveButtonText;
		private String negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * The resource is resolved into a string when this is called, using the builder's context.
		 */
		public Builder setTitle(int title) {
			this.title = context.getString(title);
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = context.getString(message);
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context, R.style.myDialogTheme2);
			// Inflated without a parent, because the dialog takes the view through setContentView
			// in bindButtons.
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_normal_layout, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			TextView messageView = (TextView) layout.findViewById(R.id.message);
			// A content view replaces the message: the message view is hidden and the content view
			// is added to its parent, so setMessage has no visible effect when both are set.
			if (contentView != null) {
				messageView.setVisibility(View.GONE);
				((ViewGroup) messageView.getParent()).addView(contentView);
			} else {
				messageView.setText(message);
			}
			// bindButtons also installs the layout in the dialog, so a subclass that overrides it
			// must call setContentView itself.
			bindButtons(dialog, layout);
			return dialog;
		}

		/** Binds the layout's positiveButton and negativeButton to this builder's buttons and shows the layout in the dialog. */
		protected void bindButtons(Dialog dialog, View layout) {
			bind(dialog, (Button) layout.findViewById(R.id.positiveButton), positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			bind(dialog, (Button) layout.findViewById(R.id.negativeButton), negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
		}

		private static void bind(final Dialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// Example: only setPositiveButton was called, so the negative button is hidden and the
			// positive one shows its text.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With a null listener the button still shows but does nothing, and the dialog
					// stays open.
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
		}
	}
}
