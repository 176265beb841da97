// Stand-in for afinal's net.tsz.afinal.FinalHttp (not served by any registry): sends GET and
// form POST requests with java.net on a worker thread and calls the AjaxCallBack back on the
// main looper with the body text, or with the failure and its HTTP status.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FinalHttp {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	private int timeout = 10 * 1000;

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void get(String url, AjaxCallBack callBack) {
		send(url, null, callBack);
	}

	public void post(String url, AjaxParams params, AjaxCallBack callBack) {
		send(url, params == null ? "" : params.toString(), callBack);
	}

	/**
	 * Unlike afinal, which also calls the callback's onStart before a request goes out, this stub
	 * only ever calls onSuccess or onFailure.
	 */
	private void send(final String url, final String body, final AjaxCallBack callBack) {
		EXECUTOR.execute(new Runnable() {
			final Handler main = new Handler(Looper.getMainLooper());

			@Override
			public void run() {
				int status = 0;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					if (body != null) {
						conn.setRequestMethod("POST");
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					status = conn.getResponseCode();
					if (status >= 300) {
						conn.disconnect();
						fail(new IOException("HTTP " + status), status, "HTTP " + status);
						return;
					}
					InputStream in = conn.getInputStream();
					final String text = read(in);
					in.close();
					conn.disconnect();
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(text);
						}
					});
				} catch (IOException e) {
					fail(e, status, String.valueOf(e));
				}
			}

			private void fail(final Throwable t, final int errorNo, final String strMsg) {
				main.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(t, errorNo, strMsg);
					}
				});
			}
		});
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
