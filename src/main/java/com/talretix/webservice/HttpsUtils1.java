package com.talretix.webservice;

import android.content.Context;

import com.talretix.utils.LogUtils;

import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;

/**
 * https post 请求: the form of map posted to url over the platform's trust store. Answers null
 * when the request fails, which HttpEngine reports as a failure.
 */
public class HttpsUtils1 {

	private static final String TAG = "HttpsUtils1";

	public static String sendHttpsRequestByPost(Context context, String url,
			Map<String, String> map) throws UnrecoverableKeyException,
			CertificateException, KeyStoreException, NoSuchProviderException {
		try {
			return HttpsUtils.doPostHttps(map, new URL(url));
		} catch (IOException e) {
			LogUtils.e(TAG, "sendHttpsRequestByPost " + url + ": " + e);
		} catch (GeneralSecurityException e) {
			LogUtils.e(TAG, "sendHttpsRequestByPost " + url + ": " + e);
		}
		return null;
	}
}
