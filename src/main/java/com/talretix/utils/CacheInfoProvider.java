/*
 * Adds up the sizes of the app's internal and external cache folders through
 * FileUtil.getFolderSize, reports the total to handlers, and empties both folders. initCacheInfos
 * keeps one formatted entry in the shared vector and signals the constructor's handler.
 * queryCacheFile sends the raw byte count to the handler it is given.
 */
package com.talretix.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talretix.bean.CacheInfo;

import java.io.File;
import java.util.Vector;

/**
 * 缓存信息：统计本应用缓存目录(内部与外部)的大小，清理缓存目录
 */
public class CacheInfoProvider {
	private Handler handler;
	private Context context;
	private Vector<CacheInfo> cacheInfos = new Vector<CacheInfo>();

	public CacheInfoProvider(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	/**
	 * 统计缓存大小，完成后向handler发送消息11
	 */
	public void initCacheInfos() {
		// Cleared first, so repeated calls leave a single entry.
		cacheInfos.clear();
		cacheInfos.add(new CacheInfo(TextFormater.dataSizeFormat(getCacheSize())));
		handler.sendEmptyMessage(11);
	}

	public Vector<CacheInfo> getCacheInfos() {
		return cacheInfos;
	}

	/**
	 * 查询缓存文件，结果以消息1发给指定的handler，data中"cacheSize"为字节数
	 */
	public void queryCacheFile(Handler handler) {
		Message msg = handler.obtainMessage(1);
		Bundle data = new Bundle();
		data.putLong("cacheSize", getCacheSize());
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * 删除缓存目录中的文件
	 */
	public void deleteCacheDir() {
		delete(context.getCacheDir());
		delete(context.getExternalCacheDir());
	}

	private long getCacheSize() {
		return FileUtil.getFolderSize(context.getCacheDir()) + FileUtil.getFolderSize(context.getExternalCacheDir());
	}

	private static void delete(File dir) {
		// A null folder, or a plain file whose listFiles is null, ends the recursion.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			// The contents go first so each folder is empty when deleted. The two top cache
			// folders themselves are kept and only emptied.
			delete(f);
			f.delete();
		}
	}
}
