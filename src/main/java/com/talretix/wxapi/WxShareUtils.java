/*
 * Builds ShareSDK ShareParams and sends them to a platform chosen by name. share calls
 * buildParams, which picks title, share type and link by platform name and picks the image by path
 * prefix, using getImageData to load and scale it from assets or the network. It then shares
 * through a Listener that only prints the outcome, so callers learn nothing of the result. The
 * getShareParams_ factories each return a preset for one share type, several with fixed media
 * links, and bmpToByteArray is a standalone JPEG encoder.
 */
package com.talretix.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talretix.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class WxShareUtils {
	/**
	 * Encodes bmp as JPEG at quality 100 into memory; with needRecycle true the bitmap is recycled
	 * after encoding, so the caller must not draw it afterwards.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(CompressFormat.JPEG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		// Closing a ByteArrayOutputStream has no effect, so the bytes are complete before close
		// and are returned even if close throws.
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Only WechatMoments takes the share text as its title; every other platform gets the fixed
	 * title, e.g. text "abc" gives title "abc" on Moments but the fixed title on Wechat.
	 */
	private static ShareParams buildParams(Context mContext,String text, String imgPath, String url, String platform) {
		ShareParams share = new ShareParams();
		if(!WechatMoments.NAME.equals(platform)){
			share.setTitle("来自小悦的分享");
		}else{
			share.setTitle(text);
		}

		// imgPath must not be null, since trim is called on it; a blank path skips all image
		// setup. A "file" path fills imagePath and an "http" path fills the image URL, and in both
		// cases the decoded bitmap is also set, which may be null if loading failed or neither
		// prefix matched.
		if (!TextUtils.isEmpty(imgPath.trim())) {
			if (imgPath.startsWith("file")) {
				share.imagePath = imgPath;

			}
			if (imgPath.startsWith("http")) {
				share.setImageUrl(imgPath);
			}
			share.setImageData(getImageData(mContext, imgPath));
		}
		// SMS gets a text share with no title URL or URL; every other platform gets a webpage
		// share carrying the link, while the site URL is set for all.
		if(!ShortMessage.NAME.equals(platform)){
			share.setShareType(Platform.SHARE_WEBPAGE);
			share.setTitleUrl(url);
			share.setUrl(url);
		}else{
			share.setShareType(Platform.SHARE_TEXT);
		}
		share.setSite("小悦");
		share.setSiteUrl(url);
		share.setText(text);
		return share;
	}

	/**
	 * Returns a 150 by 150 bitmap or null; the image is stretched without keeping its aspect
	 * ratio, e.g. 300x150 has its width halved to 150.
	 */
	public static Bitmap getImageData(Context mContext, String imgPath) {
		Bitmap imageData = null;
		if (imgPath.startsWith("file")) {
			// 从 assets 中读取，"_asset/" 之后为文件路径
			try {
				InputStream input = mContext.getAssets().open(imgPath.substring(imgPath.indexOf("_asset/") + 7));
				Bitmap temp = BitmapFactory.decodeStream(input);
				input.close();
				imageData = Bitmap.createScaledBitmap(temp, 150, 150, true);
				temp.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (imgPath.startsWith("http")) {
			// The stream is read on the calling thread, and only MalformedURLException and
			// IOException are caught here, so any other exception reaches the caller.
			try {

				URL uri = new URL(imgPath);
				InputStream input;
				input = uri.openStream();
				Bitmap temp = BitmapFactory.decodeStream(input);
				input.close();
				imageData = Bitmap.createScaledBitmap(temp, 150, 150, true);
				temp.recycle();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return imageData;
	}

	// 2.纯文本
	public static ShareParams getShareParams_text(Context mContext,String title, String name, String siteUrl) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setSiteUrl(siteUrl);
		sp.setShareType(Platform.SHARE_TEXT);
		return sp;
	}

	// 3.分享本地图片
	public static ShareParams getShareParams_text_img(Context mContext,String title, String name, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(imagePath);
		return sp;
	}

	// 4.分享网络图片
	public static ShareParams getShareParams_httpimg(Context mContext,String title, String name) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImageUrl("http://www.images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg");
		return sp;
	}

	// 5.分享Bitmap图片
	public static ShareParams getShareParams_img(Context mContext,String title, String name) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_IMAGE);
		Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
		sp.setImageData(bmp);
		return sp;
	}

	// 6.分享网页
	public static ShareParams getShareParams_Webpage(Context mContext,String title, String name, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl("http://t.cn/zT7cZAo");
		sp.setImagePath(imagePath);
		return sp;
	}

	// 7.分享网页bitmap
	public static ShareParams getShareParams_WebpageBm(Context mContext,String title, String name, String url) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl("http://t.cn/zT7cZAo");
		Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
		sp.setImageData(bmp);
		return sp;
	}

	// 8.网络图片转发
	public static ShareParams getShareParams_WebpageUrl(Context mContext,String title, String name, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl("http://t.cn/zT7cZAo");
		sp.setImageUrl(imagePath);
		return sp;
	}

	// 9.分享音乐
	public static ShareParams getShareParams_Music(Context mContext,String title, String name, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_MUSIC);
		sp.setMusicUrl("http://media.ringring.vn/ringtone/realtone/0/0/161/165346.mp3");
		sp.setUrl("http://mob.com");
		sp.setImagePath(imagePath);
		return sp;
	}

	// 10.分享视频
	public static ShareParams getShareParams_VIDEO(Context mContext,String title, String name, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_VIDEO);
		sp.setUrl("http://t.cn/zT7cZAo");
		sp.setImagePath(imagePath);
		return sp;
	}

	// 11分享文件
	public static ShareParams getShareParams_File(Context mContext,String title, String name, String filePath, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_FILE);
		sp.setFilePath(filePath);
		sp.setImagePath(imagePath);
		return sp;
	}

	// 12表情
	public static ShareParams getShareParams_EmojiUrl(Context mContext,String title, String name) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_EMOJI);
		sp.setImageUrl("http://f1.sharesdk.cn/imgs/2013/10/17/okvCkwz_144x114.gif");
		return sp;
	}

	// 13表情
	public static ShareParams getShareParams_EmojiBitmap(Context mContext,String title, String name) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_EMOJI);
		Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
		sp.setImageData(bmp);
		return sp;
	}

	// 14发送表情
	public static ShareParams getShareParams_Emoji(Context mContext,String title, String name, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_EMOJI);
		sp.setImagePath(imagePath);
		return sp;
	}

	// 15.分享应用
	public static ShareParams getShareParams_AppExt(Context mContext, String title, String name, String url, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_APPS);
		sp.setExtInfo("ShareSDK received an app message from wechat client");
		sp.setImagePath(imagePath);
		return sp;
	}

	/**
	 * Identical to getShareParams_AppExt except that url is passed on as the file path.
	 */
	public static ShareParams getShareParams_App(Context mContext, String title, String name, String url, String imagePath) {
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(name);
		sp.setShareType(Platform.SHARE_APPS);
		sp.setFilePath(url);
		sp.setExtInfo("ShareSDK received an app message from wechat client");
		sp.setImagePath(imagePath);
		return sp;
	}

	/**
	 * 分享到指定平台
	 * 
	 * @param layout 上下文
	 * @param str 分享文本
	 * @param title 图片地址（file 或 http 开头）
	 * @param url 链接地址
	 * @param type 平台名
	 */
	public static void share(Context layout,String str,String title,String url,String type) {
		try {
			ShareParams sp_wx = buildParams(layout,str, title, url, type);
			Platform weixin = ShareSDK.getPlatform(layout, type);
			weixin.setPlatformActionListener(new Listener());
			weixin.share(sp_wx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only prints to standard output; unlike the listener in CustomShare it reports nothing to a
	 * Handler.
	 */
	static class Listener implements PlatformActionListener {
		@Override
		public void onCancel(Platform platform, int action) {
			System.out.println("sharesdk:user cancel.");
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {
			System.out.println("sharesdk:success.");
			if(ShortMessage.NAME.equals(platform.getName())){
				
			}
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			System.out.println("sharesdk:error.");
			throwable.printStackTrace();
		}
	}

}
