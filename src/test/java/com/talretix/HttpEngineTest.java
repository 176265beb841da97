/*
 * Drives HttpEngine against StubServer to check which server codes reach the caller's callback and
 * which only raise a toast. The listener records each callback in answers, and toast() reads the
 * text of the latest toast. setUp starts the server, puts the device on Wi-Fi and builds a fresh
 * engine for every test. The offline test then clears the active network, so the engine refuses to
 * send at all.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.talretix.server.StubServer;
import com.talretix.webservice.HttpEngine;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** HttpEngine's handling of the server's codes: 1000 success, 1001 bad parameters, 1002 nothing found, 1003 server error. */
@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

	/**
	 * Every request targets this endpoint; only the platForm value changes the server's answer: 0
	 * gives 1000, an empty value gives the parameter-error toast, and 9 gives 1002.
	 */
	static final String VERSION = "http://www.northwind.example/app/system/sysVersion/queryVersion";

	Context context;
	HttpEngine engine;
	/**
	 * Holds callbacks in the order they arrive. A success adds its bare code and a failure adds
	 * "failure " plus its number, so the tests can count callbacks and tell the two kinds apart.
	 */
	final List<String> answers = new ArrayList<String>();
	final IHttpRequest record = new IHttpRequest() {
		@Override
		public void onSuccess(JSONObject json, String code) {
			answers.add(code);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			answers.add("failure " + errorNo);
		}
	};

	/**
	 * The server has to be up and the network on Wi-Fi before the engine exists, because the
	 * engine checks connectivity on every request.
	 */
	@Before
	public void setUp() throws Exception {
		StubServer.start();
		context = RuntimeEnvironment.getApplication();
		StartApp.onWifi(context);
		engine = new HttpEngine(context);
	}

	/** requestGet calls back on 1000 only; the other codes only toast what went wrong. */
	@Test
	public void getCallsBackOnlyOnSuccess() {
		engine.requestGet(VERSION + "?platForm=0", record);
		// Requests are answered asynchronously, so the test polls until the callback has been
		// recorded.
		Waits.until(() -> answers.size() == 1);
		assertEquals("1000", answers.get(0));

		engine.requestGet(VERSION + "?platForm=", record);
		Waits.until(() -> "参数错误".equals(toast()));
		engine.requestGet(VERSION + "?platForm=9", record);
		Waits.until(() -> "未查询到数据".equals(toast()));
		// Still one entry: the two toasts above were shown without record ever being called.
		assertEquals(1, answers.size());
	}

	/** requestPost hands every code on to its caller. */
	@Test
	public void postHandsEveryCodeOn() {
		AjaxParams none = new AjaxParams();
		none.put("platForm", "9");
		engine.requestPost(VERSION, none, record);
		Waits.until(() -> answers.size() == 1);
		assertEquals("1002", answers.get(0));
		// No toast was shown, so requestPost hands 1002 straight to the caller.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	/** Offline nothing is sent and no callback comes: the caller gets NO. */
	@Test
	public void offlineNothingIsSent() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the engine sees the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(HttpEngine.NO, engine.requestPost(VERSION, new AjaxParams(), record));
		assertEquals(HttpEngine.NO, engine.requestGet(VERSION, record));
		assertEquals("网络连接失败", toast());
		// Running everything posted to the main looper first means the empty list proves no
		// callback was queued, not merely that none has run yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(answers.isEmpty());
	}

	/** requestSwitch: 1000 passes; 1001 and 1002 say why not; 1003 fails silently; anything else is a failure. */
	@Test
	public void switchTellsTheCodesApart() {
		assertTrue(engine.requestSwitch(context, "1000"));
		assertNull(toast());
		assertFalse(engine.requestSwitch(context, "1001"));
		assertEquals("参数错误", toast());
		assertFalse(engine.requestSwitch(context, "1002"));
		assertEquals("已加载全部", toast());
		// The toast count is taken here so the next step can show that 1003 adds no toast.
		int shown = ShadowToast.shownToastCount();
		assertFalse(engine.requestSwitch(context, "1003"));
		assertEquals(shown, ShadowToast.shownToastCount());
		// A null code falls into the last branch and gets the general failure toast.
		assertFalse(engine.requestSwitch(context, null));
		assertEquals("请求服务器异常失败", toast());
	}

	/** The text of the last toast (the app's toasts show the toast_msg layout). */
	static String toast() {
		// Yields null when no toast has been shown; otherwise the text of the message view in the
		// toast's custom layout.
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
	}
}
