/*
 * Shows remote images through a static FinalBitmap and prepares local photos for upload.
 * bitmapUpload decodes a file downsampled toward 480x800, and compressImage1 lowers JPEG quality
 * in steps of 10 until the data is at most 80 KB. saveMyBitmap writes the result into the icon
 * directory under the source file's name, and sendBatchImage posts it as the "cpic" field with
 * AsyncHttpClient. Everything up to the post runs on the calling thread, and the callBack field
 * receives errors through onFail and upload results through onFail or onSuccess.
 */
package com.talretix.webservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.utils.FileUtil;
import com.talretix.utils.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.tsz.afinal.FinalBitmap;

import org.apache.http.Header;

public class HttpImage {

	private Context context;

	private static final String TAG = "HttpImage";

	/**
	 * Static, so each new HttpImage replaces the FinalBitmap used by every instance.
	 */
	private static FinalBitmap bitmapUtils;

	/**
	 * Public and mutable; bitmapUpload reads them on each call, so changing them affects every
	 * later upload.
	 */
	public static float width = 480f;
	public static float height = 800f;

	SendImageCallBack callBack;

	/**
	 * compressImage1 sets this for its own save and restores 100 in a finally block, so a direct
	 * call to saveMyBitmap encodes at 100.
	 */
	private int saveQuality = 100;

	public HttpImage(Context context) {

		bitmapUtils = FinalBitmap.create(context);
		this.context = context;
	}

	/**
	 * 处理图片，压缩图片处理。
	 * 
	 * @param file
	 * @param bitmap
	 */
	private void compressImage1(File file, Bitmap bitmap) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		int options = 100;
		// Integer division counts whole kilobytes, so up to 81919 bytes passes. The passes encode
		// at 100 again, then 90, 80 and so on, lowering options after each encode, so options ends
		// 10 below the quality that met the limit.
		while (baos.toByteArray().length / 1024 > 80) {
			baos.reset(); // 清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;// 每次都减少10
		}

		LogUtils.i(TAG, "current img size:" + (float) (baos.toByteArray().length / 1024));

		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());

		// This smaller JPEG is what gets written to disk and uploaded, at the quality found above.
		Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
		// Undoes that extra step: if 90 fit, options is 80 and 90 is used; if the first encode
		// already fit, options is still 100 and min keeps it there.
		saveQuality = Math.min(100, options + 10);
		try {
			// saveMyBitmap also starts the upload, so the quality is reset only after the post has
			// been queued.
			saveMyBitmap(file.getName(), newBitmap);
		} finally {
			saveQuality = 100;
		}

	}

	/**
	 * 图片显示封装接口。
	 * 
	 * @param view
	 * @param url
	 */
	public void BitmapDownload(ImageView view, String url) {

		bitmapUtils.display(view, url);
	}

	/**
	 * 图片显示封装接口。
	 * 
	 * @param view
	 * @param url
	 * @param resId
	 */
	public void BitmapDownload(ImageView view, String url, int resId) {

		bitmapUtils.a(resId);
		bitmapUtils.display(view, url);

		LogUtils.i(TAG, "1- BitmapDownload ok "+url);
	}

	/**
	 * 图片上传封装接口。
	 * 
	 * @param file
	 * @param callBack
	 */
	public void bitmapUpload(File file, SendImageCallBack callBack) {

		// Stored in a field; each request captures the callback current when it is sent.
		this.callBack = callBack;
		
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only the dimensions are read and no pixels are allocated;
		// the later decode uses the sample size.
		BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = height;
		float ww = width;
		int be = 1;
		// For 1920x1080, be = 1920/480 = 4. For 1080x1920, be = 1920/800 = 2.4, truncated to 2.
		// Images within 480x800 keep 1. Square images are scaled by width.
		if (w >= h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);

		compressImage1(file, bitmap);
	}

	/**
	 * 保存图片 到本地。
	 * 
	 * @param bitName
	 * @param mBitmap
	 * @return
	 */
	public File saveMyBitmap(String bitName, Bitmap mBitmap) {
		File f = FileUtil.getInstances(context).getIconDir();

		File fTemp = new File(f, bitName);
		FileOutputStream fOut = null;
		try {
			// createNewFile returns false when the file exists; the stream then overwrites it.
			fTemp.createNewFile();
			fOut = new FileOutputStream(fTemp);
			// A false from compress becomes an IOException, so it reaches onFail like a write
			// error.
			if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, saveQuality, fOut)) {
				throw new IOException("compress failed");
			}
			fOut.flush();
		} catch (IOException e) {
			// the upload is not attempted when saving fails
			e.printStackTrace();
			if (callBack != null) {
				callBack.onFail(e.toString());
			}
			return fTemp;
		}
		finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sendBatchImage(fTemp);
	}

	/**
	 * 图片上传接口。
	 * 
	 * @param file
	 * @return
	 */
	public File sendBatchImage(File file) {

		final SendImageCallBack callBack = this.callBack;
		RequestParams params = new RequestParams();
		try {
			// A missing file is reported to the callback, and no post is sent.
			params.put("cpic", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.onFail(e.toString());
			}
			return file;
		}
		AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
		mAsyncHttpClient.post("url", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						callBack.onFail(responseBody != null ? new String(responseBody).toString() : "");
						LogUtils.i(TAG, "upload img  send onFailure ");
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

						JSONObject json = (JSONObject) JSON.parse(new String(responseBody).toString());

						// Codes 1000 to 1003 pass through unchanged and any other non-null code is
						// reported as 1004.
						String code = json.getString("code");
						if (code.equals("1000")) {

							callBack.onSuccess(json, "1000");

						} else if (code.equals("1001")) {

							callBack.onSuccess(json, "1001");

						} else if (code.equals("1002")) {

							callBack.onSuccess(json, "1002");

						} else if (code.equals("1003")) {

							callBack.onSuccess(json, "1003");

						} else {

							callBack.onSuccess(json, "1004");
						}

						LogUtils.i(TAG, "send upload img ok" + new String(responseBody).toString());
					}

				});
		return file;
	}

	public interface SendImageCallBack {

		public void onLoading(long total, long current);

		public void onSuccess(JSONObject data, String code);

		public void onFail(Object data);
	}
}
