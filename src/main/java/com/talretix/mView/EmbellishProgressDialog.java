package com.talretix.mView;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talretix.R;

/**
 * 下载进度对话框: the max is set in KB; each message of getHandler() with what 1 carries the
 * bytes done in arg1 and the total in arg2. Back closes it, which stops the download.
 */
public class EmbellishProgressDialog extends Dialog {

	private ProgressBar progressBar;
	private TextView progressText;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				progressBar.setProgress(msg.arg1 / 1000);
				progressText.setText(msg.arg1 / 1000 + "K/" + msg.arg2 / 1000 + "K");
			}
		}
	};

	public EmbellishProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.embellish_progress_dialog);
		progressBar = (ProgressBar) findViewById(R.id.embellish_progress_bar);
		progressText = (TextView) findViewById(R.id.embellish_progress_text);
		setCanceledOnTouchOutside(false);
	}

	public void setMax(int max) {
		progressBar.setMax(max);
	}

	public void showDialog() {
		show();
	}

	public Handler getHandler() {
		return handler;
	}
}
