/*
 * Updates the activity's cache-size label from messages posted to its thread, either reading the
 * size from the activity's cacheInfoProvider or resetting it to zero after a clear; a
 * network-error message only shows a toast.
 */
package com.talretix.activity;

import android.os.Handler;
import android.os.Message;

import com.talretix.bean.CacheInfo;
import com.talretix.utils.FileUtil;
import com.talretix.utils.LogUtils;
import com.talretix.utils.TextFormater;

final class CacheInfoHandler extends Handler {
	final G_OtherActivity activity;

	CacheInfoHandler(G_OtherActivity G_OtherActivity) {
		activity = G_OtherActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Messages 11, 3, 12 and 2 are handled; any other what is ignored.
		switch (message.what) {
		default:
			return;
		case 11:
			// The activity's cacheInfos is replaced with the provider's current list before
			// anything reads it, and get(0) below requires that list to be non-empty.
			activity.cacheInfos = activity.cacheInfoProvider.getCacheInfos();
			String size = activity.cacheInfos.get(0).getCacheSize();
			LogUtils.i("CacheInfoProvider", (new StringBuilder()).append(
					"onGetStatsCompleted--->").append(size).toString());
			// When the provider reports exactly "0B", the size is measured directly by summing the
			// external cache, internal cache and files folders, then formatted for display.
			if (activity.cacheInfos.get(0).getCacheSize().equals("0B")) {
				long cacheSize = FileUtil.getFolderSize(activity.activityContext
						.getExternalCacheDir())
						+ FileUtil.getFolderSize(activity.activityContext
								.getCacheDir())
						+ FileUtil.getFolderSize(activity.activityContext
								.getFilesDir());
				size = TextFormater.dataSizeFormat(cacheSize);
			}
			activity.cacheSizeText.setText(size);
			break;

		case 3:
		case 12:
			// After a clear (3 from the cache-clear thread, 12 from ClearCacheObserver) the text
			// goes straight to "0B" without measuring.
			activity.cacheSizeText.setText("0B");
			break;

		case 2:
			activity.showToast("网络错误，下载失败");
			break;
		}
	}
}
