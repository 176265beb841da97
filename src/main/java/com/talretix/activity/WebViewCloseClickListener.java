/*
 * Close-button handler that ends the web view screen with plain finish().
 */
package com.talretix.activity;

import android.view.View;

final class WebViewCloseClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	
	WebViewCloseClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
