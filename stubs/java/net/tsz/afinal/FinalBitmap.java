// Stand-in for afinal's net.tsz.afinal.FinalBitmap (not served by any registry): shows an image
// from its url in an ImageView, handing the work on to universal-image-loader's ImageLoader.
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FinalBitmap {

	private int loadingImage;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	/** The image shown while loading. */
	public FinalBitmap a(int resId) {
		loadingImage = resId;
		return this;
	}

	public void display(ImageView view, String url) {
		ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder()
				.showImageOnLoading(loadingImage).cacheInMemory(true).build());
	}
}
