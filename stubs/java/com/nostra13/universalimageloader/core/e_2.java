// Short name the code uses for universal-image-loader's DisplayImageOptions.Builder (served by
// Maven Central): a thin class handing each call on to the real builder.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** showImageOnLoading */
	public e_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/** showImageForEmptyUri */
	public e_2 b(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/** showImageOnFail */
	public e_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/** cacheInMemory */
	public e_2 b() {
		builder.cacheInMemory(true);
		return this;
	}

	/** cacheOnDisk */
	public e_2 c() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** considerExifParams */
	public e_2 d() {
		builder.considerExifParams(true);
		return this;
	}

	/** resetViewBeforeLoading */
	public e_2 a() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	/** imageScaleType */
	public e_2 a(ImageScaleType imageScaleType) {
		builder.imageScaleType(imageScaleType);
		return this;
	}

	/** bitmapConfig */
	public e_2 a(Bitmap.Config bitmapConfig) {
		builder.bitmapConfig(bitmapConfig);
		return this;
	}

	/** displayer */
	public e_2 a(BitmapDisplayer displayer) {
		builder.displayer(displayer);
		return this;
	}

	/** build */
	public DisplayImageOptions e() {
		return builder.build();
	}
}
