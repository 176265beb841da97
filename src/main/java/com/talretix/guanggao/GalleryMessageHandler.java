/*
 * Turns what-code 1 from GalleryScrollTask into one gallery step by faking a D-pad key press on
 * the handler's thread. At the last item it steps left instead of right, and other codes are
 * ignored.
 */
package com.talretix.guanggao;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class GalleryMessageHandler extends Handler {

	final MyGallery gallery;

	GalleryMessageHandler(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 到达末尾时向回滚动，否则滚动到下一张
			if (gallery.getSelectedItemPosition() >= gallery.getCount()- 1) {
				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			} else {
				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		}
	}
}
