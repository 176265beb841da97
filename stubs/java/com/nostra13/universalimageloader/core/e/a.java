// Short name the code uses for a universal-image-loader loading listener (served by Maven
// Central): a(uri, view) when loading starts, a(uri, bitmap) when it is done; handed on as the
// real ImageLoadingListener.
package com.nostra13.universalimageloader.core.e;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a extends ImageLoadingListener {

	void a(String imageUri, View view);

	void a(String imageUri, Bitmap loadedImage);

	@Override
	default void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	@Override
	default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, loadedImage);
	}

	@Override
	default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	default void onLoadingCancelled(String imageUri, View view) {
	}
}
