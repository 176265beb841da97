/*
 * Per-view cache that ImageGalleryAdapter stores as an item view's tag, so a reused view's
 * ImageView is found directly.
 */
package com.talretix.guanggao;

import android.widget.ImageView;

final class GalleryItemHolder {
	ImageView imageView;
}
