/*
 * Sends GET and POST requests over HTTP through one static FinalHttp client and over HTTPS through
 * HttpsUtils or HttpsUtils1, parses each response body with fastjson and hands it to an
 * IHttpRequest along with its "code" field. Every request method first checks connectivity with
 * NetworkUtil and shows a custom toast when offline. The HTTPS methods do their work on a new
 * thread, and one POST variant passes its result to the handler field, so that callback runs on
 * the handler's thread. The static OK string is shared by all instances and is rewritten by
 * requestGet's callback.
 */
package com.talretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.R;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class HttpEngine extends FinalHttp {

	/**
	 * Used for the connectivity check and to inflate and show toasts.
	 */
	private Context mContext;

	private static final String TAG = "HttpEngine";

	/**
	 * Returned by requestGet and requestPost when the device is offline; then no request is sent
	 * and no callback is called.
	 */
	public static final String NO = "noNetWork";

	/**
	 * Mutable and static: requestGet's success callback replaces it with the response's "message"
	 * for every code it handles, so all instances see the message of the most recently completed
	 * GET.
	 */
	public static String OK = "netWorkOk";

	/**
	 * Created once when the class loads; requests from every instance go through this client
	 * rather than through the FinalHttp this class extends.
	 */
	static FinalHttp httpClient = null;
	static {
		httpClient = new FinalHttp();
	}

	public HttpEngine(Context context) {
		this.mContext = context;
		// Each construction resets the timeout of the shared client, so the 60000 ms value applies
		// to all instances.
		httpClient.configTimeout(60000);
	}

	/**
	 * get方式的http请求
	 * 
	 * @param url
	 * @param request
	 * @return
	 */
	public String requestGet(String url, final IHttpRequest request) {

		if (!NetworkUtil.isNetWorking(mContext)) {
			toast("网络连接失败");
			return NO;
		}

		LogUtils.i(TAG, "请求：： " + url);

		httpClient.get(url, new AjaxCallBack() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				LogUtils.i(TAG, "-onFailure>> " + strMsg);
				super.onFailure(t, errorNo, strMsg);

				request.onFailure(t, errorNo, strMsg);
			}

			@Override
			public void onSuccess(Object t) {

				LogUtils.i(TAG, "-onSuccess-- " + t.toString());
				super.onSuccess(t);

				JSONObject responseObj = (JSONObject) JSON.parse(t.toString());
				if (responseObj != null) {
					String code = responseObj.getString("code");

					// Only code "1000" reaches request.onSuccess; the other codes update OK and
					// show a toast. A null body or a missing code reaches neither callback.
					if (code != null) {
						if (code.equals("1000")) {
							// Called before OK is updated, so code inside onSuccess still sees the
							// previous message in OK.
							request.onSuccess(responseObj, "1000");
							// 成功返回 success
							OK = ((JSONObject) JSON.parse(t.toString())).getString(
									"message");

						} else if (code.equals("1001")) {
							OK = ((JSONObject) JSON.parse(t.toString())).getString(
									"message");
							toast("参数错误");

						} else if (code.equals("1002")) {
							OK = ((JSONObject) JSON.parse(t.toString())).getString(
									"message");
							toast("未查询到数据");

						} else if (code.equals("1003")) {
							OK = ((JSONObject) JSON.parse(t.toString())).getString(
									"message");
							toast("服务器异常");

						} else {
							OK = ((JSONObject) JSON.parse(t.toString())).getString(
									"message");
							toast("请求服务器异常失败");
						}
					}
				}
			}
		});

		// get only queues the request and its callback updates OK later, so the value returned
		// here can come from an earlier completed GET or be the initial one.
		return OK;
	}

	/**
	 * get方式的https请求
	 * 
	 * @param url
	 * @param request
	 */
	public void requestGetHttps(final String url, final IHttpRequest request) {

		if (!NetworkUtil.isNetWorking(mContext)) {
			toast("网络未连接！");
			return;
		}

		LogUtils.i(TAG, "请求：： " + url);

		// Parsing and request.onSuccess run on this worker thread, not the UI thread. Their
		// exceptions are logged and passed to request.onFailure.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result;
				try {
					result = HttpsUtils.doGetHttps(url);

					LogUtils.i(TAG, "-onSuccess " + result);

					JSONObject json = (JSONObject) JSON.parse(result.toString()
							.trim());
					// Every failure in this method is reported with errorNo 404, whatever the real
					// cause.
					if (json == null) {
						request.onFailure(new Throwable(), 404, "失败");
						return;
					}
					String code = json.getString("code");
					// Unlike requestGet, any code is passed to onSuccess without a toast, leaving
					// the caller to check it, for example with requestSwitch.
					request.onSuccess(json, code);

				} catch (KeyManagementException e) {
					e.printStackTrace();
					LogUtils.i(TAG, "-onFailure>> KeyManagementException");
					request.onFailure(e, 404, "失败");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					LogUtils.i(TAG, "-onFailure>> UnsupportedEncodingException");
					request.onFailure(e, 404, "失败");
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
					LogUtils.i(TAG, "-onFailure>> NoSuchAlgorithmException");
					request.onFailure(e, 404, "失败");
				} catch (IOException e) {
					e.printStackTrace();
					LogUtils.i(TAG, "-onFailure>> IOException");
					request.onFailure(e, 404, "失败");
				} catch (RuntimeException e) {
					e.printStackTrace();
					request.onFailure(e, 404, "失败");
				}
			}
		}).start();
	}

	/**
	 * http post请求方式
	 * 
	 * @param url
	 * @param params
	 * @param request
	 * @return
	 */
	public String requestPost(String url, AjaxParams params,
			final IHttpRequest request) {

		// Logged before the connectivity check, so parameters appear in the log even when nothing
		// is sent.
		if (params != null) {
			LogUtils.i("HttpEngine", "request url: " + url + "  params : "
					+ params.toString());
		}

		if (!NetworkUtil.isNetWorking(mContext)) {
			toast("网络连接失败");
			return NO;
		}

		httpClient.post(url, params, new AjaxCallBack() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				LogUtils.i(TAG, "-onFailure>> " + strMsg);
				super.onFailure(t, errorNo, strMsg);

				request.onFailure(t, errorNo, strMsg);
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);

				LogUtils.i(TAG, "-onSuccess " + t.toString());

				JSONObject json = (JSONObject) JSON.parse(t.toString().trim());
				// Any code is passed through; if parsing yields null, neither callback runs.
				if (json != null) {
					String code = json.getString("code");
					request.onSuccess(json, code);
				}

			}
		});

		// This method never changes OK, so the returned value is the one left by requestGet, or
		// the initial value.
		return OK;
	}

	/**
	 * https post方式请求数据。
	 * 
	 * @param context
	 * @param url
	 * @param map
	 * @param request
	 */
	public void requestPostHttps(final Context context,
			final String url, final Map<String, String> map,
			final IHttpRequest request) {

		if (map != null) {
			LogUtils.i("HttpEngine", "request url: " + url + "  params : "
					+ map.toString());
		}

		if (!NetworkUtil.isNetWorking(mContext)) {
			toast("网络未连接！");

			return;
		}

		new Thread(new Runnable() {

			@Override
			public void run() {
				// The exceptions caught here are printed and an empty response is sent, which
				// handler reports to the request as onFailure.
				try {
					// The context argument goes only to HttpsUtils1; the connectivity check and
					// toasts still use mContext.
					String response = HttpsUtils1.sendHttpsRequestByPost(
							context, url, map);

					// the response is handled on the main thread by handler, together with the request
					// that asked for it
					Message message = new Message();
					message.obj = new Object[] { request, response };
					handler.sendMessage(message);

				} catch (UnrecoverableKeyException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(0, new Object[] { request, null }));
				} catch (CertificateException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(0, new Object[] { request, null }));
				} catch (KeyStoreException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(0, new Object[] { request, null }));
				} catch (NoSuchProviderException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(0, new Object[] { request, null }));
				}

			}
		}).start();
	}

	/**
	 * Built with the no-argument constructor when the engine is created, so it binds to the looper
	 * of the constructing thread, which must have one; handleMessage runs on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// msg.obj is the Object[] {request, response} built by requestPostHttps(Context, ...),
			// the only sender in this class.
			IHttpRequest httpRequest = (IHttpRequest) ((Object[]) msg.obj)[0];
			String response = (String) ((Object[]) msg.obj)[1];
			if (httpRequest != null) {
				LogUtils.i(TAG, "-onSuccess " + response);
				try {

					JSONObject json = (JSONObject) JSON
							.parse(response.toString().trim());
					// A null response, a body that is not a JSON object, or a throw from onSuccess
					// itself all end in the catch below and become onFailure with errorNo 404.
					String code = json.getString("code");
					httpRequest.onSuccess(json, code);

				} catch (Exception e) {
					httpRequest.onFailure(new Throwable(), 404, "失败");
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * post 方式的https请求接口。
	 * 
	 * @param url
	 * @param map
	 * @param request
	 */
	public void requestPostHttps(final String url,
			final Map<String, String> map, final IHttpRequest request) {

		if (map != null) {
			LogUtils.i(TAG, "request url: " + url + "  params : "
					+ map.toString());
		}

		if (!NetworkUtil.isNetWorking(mContext)) {
			toast("网络未连接！");

			return;
		}

		final URL u;
		try {

			// A malformed URL is only printed: no thread starts and the request gets no callback.
			u = new URL(url);

			new Thread(new Runnable() {

				@Override
				public void run() {
					String response;
					try {
						// Unlike the Context overload, results and failures are delivered on this
						// worker thread rather than through handler.
						response = HttpsUtils.doPostHttps(map, u);
						LogUtils.i(TAG, "-onSuccess " + response);
						JSONObject json = (JSONObject) JSON.parse(response.toString()
								.trim());
						if (json == null) {
							request.onFailure(new Throwable(), 404, "失败");
							return;
						}
						String code = json.getString("code");
						request.onSuccess(json, code);

					} catch (KeyManagementException e) {
						e.printStackTrace();
						LogUtils.i(TAG, "-onFailure>> KeyManagementException");
						request.onFailure(e, 404, "失败");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						LogUtils.i(TAG,
								"-onFailure>> UnsupportedEncodingException");
						request.onFailure(e, 404, "失败");
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
						LogUtils.i(TAG,
								"-onFailure>> NoSuchAlgorithmException");
						request.onFailure(e, 404, "失败");
					} catch (IOException e) {
						e.printStackTrace();
						LogUtils.i(TAG, "-onFailure>> IOException");
						request.onFailure(e, 404, "失败");
					} catch (RuntimeException e) {
						e.printStackTrace();
						request.onFailure(e, 404, "失败");
					}

				}
			}).start();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns true only for "1000". "1003" returns false without a toast, and any other value,
	 * including null, shows the generic error toast.
	 */
	public boolean requestSwitch(Context context, String code) {

		boolean success = false;
		if ("1000".equals(code)) {
			success = true;
		} else if ("1001".equals(code)) {
			toast("参数错误");

		} else if ("1002".equals(code)) {
			// Here "1002" is shown as everything loaded, whereas requestGet shows no data found
			// for the same code.
			toast("已加载全部");

		} else if ("1003".equals(code)) {

		} else {
			toast("请求服务器异常失败");
		}
		return success;
	}

	/**
	 * Builds a Toast from the toast_msg layout instead of using Toast.makeText; it uses mContext,
	 * so each engine shows toasts through the context it was created with.
	 */
	final void toast(String msg) {

		LayoutInflater inflate = LayoutInflater.from(mContext);
		View v = inflate.inflate(R.layout.toast_msg, null, false);

		TextView text = (TextView) v.findViewById(R.id.message);
		text.setText(msg);

		v.setBackgroundResource(R.drawable.custome);

		Toast toast = new Toast(mContext);
		toast.setView(v);
		toast.show();
	}
}
