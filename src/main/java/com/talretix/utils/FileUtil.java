/*
 * Gives the app's icon and log folders, creating them on demand. Appends log bytes to a temporary
 * file in the log folder, and adds up folder sizes recursively. Instances hold the application
 * context, so they can outlive a screen.
 */
package com.talretix.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

	private final Context context;

	private FileUtil(Context context) {
		this.context = context;
	}

	/**
	 * 应用的文件工具
	 */
	public static FileUtil getInstances(Context context) {
		return new FileUtil(context.getApplicationContext());
	}

	/**
	 * 图片目录：应用缓存目录下的icon，不存在时创建
	 */
	public File getIconDir() {
		File dir = new File(context.getCacheDir(), "icon");
		// mkdirs does nothing when the folder exists, and its result is not needed.
		dir.mkdirs();
		return dir;
	}

	/**
	 * 日志目录：应用文件目录下的log，不存在时创建
	 */
	public File getLogDir() {
		File dir = new File(context.getFilesDir(), "log");
		dir.mkdirs();
		return dir;
	}

	/**
	 * 日志记录追加到日志目录的log.tmp
	 */
	public void saveLogToFile(byte[] bytes) {
		// true opens the file in append mode, so each call adds to the end. The stream closes even
		// when write fails.
		try (FileOutputStream fos = new FileOutputStream(new File(getLogDir(), "log.tmp"), true)) {
			fos.write(bytes);
		} catch (IOException e) {
			LogUtils.e("FileUtil", "saveLogToFile: " + e);
		}
	}

	/**
	 * 删除日志目录的log.tmp
	 */
	public void delTmpLogFile() {
		new File(getLogDir(), "log.tmp").delete();
	}

	/**
	 * 文件夹(含子文件夹)中所有文件的大小，单位字节；null或不存在为0
	 */
	public static long getFolderSize(File file) {
		File[] files = file == null ? null : file.listFiles();
		if (files == null) {
			// A plain file has no listing, so its own length is returned: a 2048-byte file gives
			// 2048.
			return file != null && file.isFile() ? file.length() : 0;
		}
		long size = 0;
		for (File f : files) {
			size += f.isDirectory() ? getFolderSize(f) : f.length();
		}
		return size;
	}
}
