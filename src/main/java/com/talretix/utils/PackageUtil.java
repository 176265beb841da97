/*
 * Runs the system chmod on a path; failures are only logged.
 */
package com.talretix.utils;

/**
 * 安装包文件操作
 */
public class PackageUtil {

	/**
	 * 改文件权限，如 chmod(path, "777")，让安装程序能读下载的安装包
	 */
	public static void chmod(String path, String permission) {
		try {
			// The array form runs chmod without a shell, and waitFor blocks until it exits.
			Runtime.getRuntime().exec(new String[] { "chmod", permission, path }).waitFor();
		} catch (Exception e) {
			LogUtils.e("PackageUtil", "chmod " + permission + " " + path + ": " + e);
		}
	}
}
