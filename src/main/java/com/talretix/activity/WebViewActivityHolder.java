/*
 * Holds a reference to a WebViewActivity and nothing else.
 */
package com.talretix.activity;

final class WebViewActivityHolder {
	final WebViewActivity activity;
	
	WebViewActivityHolder(WebViewActivity activity) {
		this.activity = activity;
	}
}
