/*
 * Dialog with a title, a message, and cancel and confirm buttons from R.layout.embellish_dialog.
 * Each constructor stores one pair of listeners and leaves the other pair null, and init builds
 * the views. A button tap dismisses the dialog, then calls whichever listener of that side is set.
 */
package com.talretix.mView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.R;

/**
 * 提示对话框: a title, a message and its buttons. Type 1 has the confirm button only; the other
 * types have cancel and confirm. A button closes the dialog, then calls its listener.
 */
public class EmbellishDialog extends Dialog implements View.OnClickListener {

	public interface CancelButtonOnClickListener {
		void cancelButtonOnClick();
	}

	public interface ConfirmButtonOnClickListener {
		void confirmButtonOnClick();
	}

	private TextView titleView;
	private TextView contentView;
	private Button cancelButton;
	private Button confirmButton;

	/**
	 * Set by the first constructor; the DialogInterface pair below is set by the second, and
	 * onClick calls whichever ones are not null.
	 */
	private CancelButtonOnClickListener cancelListener;
	private ConfirmButtonOnClickListener confirmListener;
	private DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnClickListener positiveListener;

	public EmbellishDialog(Context context, int type,
			CancelButtonOnClickListener cancelListener,
			ConfirmButtonOnClickListener confirmListener) {
		super(context);
		this.cancelListener = cancelListener;
		this.confirmListener = confirmListener;
		init(type);
	}

	public EmbellishDialog(Context context, int type,
			DialogInterface.OnClickListener negativeListener,
			DialogInterface.OnClickListener positiveListener) {
		super(context);
		this.negativeListener = negativeListener;
		this.positiveListener = positiveListener;
		init(type);
	}

	private void init(int type) {
		// Must come before setContentView; the window title is removed, so setTitle below fills
		// the layout's own title view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.embellish_dialog);
		titleView = (TextView) findViewById(R.id.embellish_dialog_title);
		contentView = (TextView) findViewById(R.id.embellish_dialog_content);
		cancelButton = (Button) findViewById(R.id.embellish_dialog_cancel);
		confirmButton = (Button) findViewById(R.id.embellish_dialog_confirm);
		// Type 1 hides cancel; the button keeps its listener but cannot be tapped while GONE.
		if (type == 1) {
			cancelButton.setVisibility(View.GONE);
		}
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * With a String argument this overload is chosen over Dialog.setTitle(CharSequence), so it
	 * sets the layout's title text.
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setPositiveText(String text) {
		confirmButton.setText(text);
	}

	public void setNegativeText(String text) {
		cancelButton.setText(text);
	}

	public void showDialog() {
		show();
	}

	@Override
	public void onClick(View v) {
		// Dismiss runs first, so the dialog is already closing when a listener runs.
		dismiss();
		// Only the two buttons have this listener, so anything but cancel is confirm.
		if (v == cancelButton) {
			if (cancelListener != null) {
				cancelListener.cancelButtonOnClick();
			}
			if (negativeListener != null) {
				// Passes this dialog with BUTTON_NEGATIVE, as DialogInterface.OnClickListener
				// expects.
				negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			}
		} else {
			if (confirmListener != null) {
				confirmListener.confirmButtonOnClick();
			}
			if (positiveListener != null) {
				positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			}
		}
	}
}
