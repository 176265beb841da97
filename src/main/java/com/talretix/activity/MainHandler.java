/*
 * Handler bound to MainUi that runs the default Handler processing, then passes every message on
 * to the static MainUi.onHandlerMessage without reading its contents.
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.Message;

/**
 * @Description 主界面的Handler，收到消息后交由MainUi处理
 */
final class MainHandler extends Handler {
	final MainUi activity;

	MainHandler(MainUi activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		MainUi.onHandlerMessage();
	}
}
