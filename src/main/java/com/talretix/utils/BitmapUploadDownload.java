package com.talretix.utils;

import android.content.Context;

/**
 * 图片上传下载: made with the screen that shows the pictures; the screens load them through
 * ImageLoader.
 */
public class BitmapUploadDownload {

	public BitmapUploadDownload(Context context) {
	}
}
