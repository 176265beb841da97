/*
 * Timer callback that only sends message 1 to the gallery's handler, leaving the view change to
 * the handler's thread.
 */
package com.talretix.guanggao;

import java.util.TimerTask;

final class GalleryScrollTask extends TimerTask {
	final MyGallery gallery;

	GalleryScrollTask(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		this.gallery.handler.sendEmptyMessage(1);
	}
}
