/*
 * Shows a popup-style screen with one button labelled with the "tel" extra and one cancel button.
 * onCreate sets the window's open animation, places it at a fixed offset and stretches it to the
 * display width. Tapping the number opens the dialer with that number filled in. Any button click,
 * or any touch no view consumes, closes the screen.
 */
package com.talretix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.talretix.BaseActivity;
import com.talretix.R;

public class S_Bottom_MenuActivity extends BaseActivity implements View.OnClickListener{
	private Button phoneButton;
	private Button cancelButton;
	private String telephone;
	private Window window = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s__bottom__menu);
		phoneButton = (Button)findViewById(R.id.btn_take_photo);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		telephone = getIntent().getStringExtra("tel");
		phoneButton.setText(telephone);

		screenManager.pushActivity(this);

		window = getWindow();
		/* Animation 动画*/
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);

        // Changes to these attributes take effect only after the setAttributes call below.
        WindowManager.LayoutParams wl = window.getAttributes();

        /*dialog 要显示的位置 */
        //绝对定位
        wl.x = 0;
        wl.y = 100;

        // Uses the display's pixel width, so the popup spans the full screen whatever the layout
        // asks for.
        wl.width = getWindowManager().getDefaultDisplay().getWidth();//设置宽度和屏幕一样


        window.setAttributes(wl);

	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // An activity receives only touches that no view consumed, so tapping outside the buttons
        // closes the screen.
        finish();

        return true;
}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			String phoneNumber = phoneButton.getText().toString();
			// ACTION_DIAL only fills in the dialer and does not place the call; the number is read
			// back from the button text set from the extra.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
			startActivityWithAnim(intent);
			break;
		case R.id.btn_cancel :
			finish();
			break;
		default:
			break;
		}
		// Runs after every case, so the screen closes once the dialer opens.
		finish();
	}
}
