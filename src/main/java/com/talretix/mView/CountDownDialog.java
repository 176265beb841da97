package com.talretix.mView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.R;

/**
 * 倒计时提示对话框: a title, a message and one button that shows the seconds left. It closes
 * itself when they run out, or at once on the button. The type is the dialog's kind, as
 * EmbellishDialog's: 1, the button alone.
 */
public class CountDownDialog extends Dialog implements View.OnClickListener {

	private TextView titleView;
	private TextView contentView;
	private Button button;
	private final Handler handler = new Handler();
	private int seconds;

	public CountDownDialog(Activity activity, int type) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.count_down_dialog);
		titleView = (TextView) findViewById(R.id.count_down_dialog_title);
		contentView = (TextView) findViewById(R.id.count_down_dialog_content);
		button = (Button) findViewById(R.id.count_down_dialog_button);
		button.setOnClickListener(this);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	/**
	 * 显示对话框，seconds秒后自动关闭
	 */
	public void showDialog(int seconds) {
		this.seconds = seconds;
		show();
		handler.removeCallbacks(tick);
		tick.run();
	}

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!isShowing()) {
				return;
			}
			if (seconds <= 0) {
				dismiss();
				return;
			}
			button.setText("确定(" + seconds + ")");
			seconds--;
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
