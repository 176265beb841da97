/*
 * Shows a message in one shared Toast that gets a freshly inflated custom layout on each call; the
 * first call creates the Toast with its context, and later calls only replace its view.
 */
package com.talretix.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.R;

public class ToastUtil{
	private static Toast mToast;
	public static void toast(Context context, String msg) {
		if (mToast == null) {
			View view = LayoutInflater.from(context).inflate(R.layout.toast_msg, null);
			TextView textView = (TextView) view.findViewById(R.id.message);
			textView.setText(msg);
			view.setBackgroundResource(R.drawable.custome);
			mToast = new Toast(context);
			mToast.setView(view);
		} else {
			View view = LayoutInflater.from(context).inflate(R.layout.toast_msg, null);
			TextView textView = (TextView) view.findViewById(R.id.message);
			textView.setText(msg);
			view.setBackgroundResource(R.drawable.custome);
			mToast.setView(view);
		}
		
		// An empty or null message still updates the view but shows nothing.
		if(!TextUtils.isEmpty(msg)){
			mToast.show();
		}
	}
}
