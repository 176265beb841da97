// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (a sharing service that no registry
// serves): a share is recorded in `shares` and answered with onComplete on the main looper.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Platform {

	public static final int SHARE_TEXT = 1;
	public static final int SHARE_IMAGE = 2;
	public static final int SHARE_WEBPAGE = 3;
	public static final int SHARE_MUSIC = 4;
	public static final int SHARE_VIDEO = 5;
	public static final int SHARE_APPS = 6;
	public static final int SHARE_FILE = 7;
	public static final int SHARE_EMOJI = 8;

	/** The action reported to the listener for a share. */
	public static final int ACTION_SHARE = 9;

	private final String name;

	private PlatformActionListener listener;

	/** Every share sent on this platform, oldest first. */
	public final List<ShareParams> shares = new ArrayList<ShareParams>();

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Every share is reported complete, on the main looper, with an empty result; the real
	 * Platform sends the share out and can report onError or onCancel, which this stub never
	 * calls.
	 */
	public void share(ShareParams params) {
		shares.add(params);
		final PlatformActionListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				}
			});
		}
	}

	public static class ShareParams {
		public String title;
		public String titleUrl;
		public String text;
		public String url;
		public String imageUrl;
		public String imagePath;
		public String filePath;
		public String musicUrl;
		public String site;
		public String siteUrl;
		public String extInfo;
		public Bitmap imageData;
		public int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}

		public void setMusicUrl(String musicUrl) {
			this.musicUrl = musicUrl;
		}

		public void setSite(String site) {
			this.site = site;
		}

		public void setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
		}

		public void setExtInfo(String extInfo) {
			this.extInfo = extInfo;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
