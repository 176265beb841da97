package com.talretix.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

	/**
	 * 文件夹(含子文件夹)中所有文件的大小，单位字节；null或不存在为0
	 */
	public static long getFolderSize(File file) {
		File[] files = file == null ? null : file.listFiles();
		if (files == null) {
			return file != null && file.isFile() ? file.length() : 0;
		}
		long size = 0;
		for (File f : files) {
			size += f.isDirectory() ? getFolderSize(f) : f.length();
		}
		return size;
	}
}
