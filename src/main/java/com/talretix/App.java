/*
 * Application subclass that sets up process-wide services at startup and keeps them in static
 * fields for the rest of the app. onCreate fetches the input method service and the cache manager,
 * starts ShareSDK with connect and read timeouts, and configures the global ImageLoader. It then
 * installs UnCeHandler as the default handler for uncaught exceptions. Other classes read the
 * static fields directly, so those fields are only valid after onCreate has run.
 */
package com.talretix;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.maps2d.model.LatLng;
import com.talretix.bean.User;
import com.talretix.utils.CacheManage;
import com.talretix.utils.UnCeHandler;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;

public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		cacheManager = CacheManage.getManage(getApplicationContext());
		ShareSDK.initSDK(this, true);
		ShareSDK.setConnTimeout(5000);
		ShareSDK.setReadTimeout(10000);
		// ImageLoader must be initialized before any image is loaded, so this runs during
		// application startup.
		init();
		// 未捕获的异常交给UnCeHandler：提示、记录后退出
		UnCeHandler.getInstance().application = this;
		Thread.setDefaultUncaughtExceptionHandler(UnCeHandler.getInstance());
	}

	public static LatLng defaultLocation;

	/**
	 * Created lazily on the first call; because the field is public, a value assigned before then
	 * is returned instead.
	 */
	public static LatLng getDefaultLocation() {
		if (defaultLocation == null) {
			defaultLocation = new LatLng(39.961378, 116.460405);
		}
		return defaultLocation;
	}

	public static String defaultCity;

	public static String getDefaultCity() {
		if (defaultCity == null) {
			defaultCity = "北京市";
		}
		return defaultCity;
	}

	/**
	 * imageLoaderconfig配置
	 */
	private void init() {

		// The memory cache is capped at 2097152 bytes (2 × 1024 × 1024, i.e. 2 MiB). FIFO runs
		// load tasks in the order they were queued, and denyCacheImageMultipleSizesInMemory keeps
		// one decoded size per image in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2097152))
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(getApplicationContext()))
				.imageDecoder(new BaseImageDecoder(true)).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 当前登入用户
	 */
	public static User currentUser = null;

	public static CacheManage cacheManager = null;
	/**
	 * 对输入法的操作
	 */
	public static InputMethodManager inputMethodManager = null;

	public static int threadPoolSize = 8;
}
