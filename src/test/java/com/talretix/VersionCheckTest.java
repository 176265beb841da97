package com.talretix;

import static com.talretix.HttpEngineTest.toast;
import static com.talretix.ShellStartTest.click;
import static com.talretix.ShellStartTest.dialogSaying;
import static com.talretix.ShellStartTest.find;
import static com.talretix.ShellStartTest.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.GuideViewActivity;
import com.talretix.activity.WelcomeActivity;
import com.talretix.server.Data;
import com.talretix.server.StubServer;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The version check's rules (VersionsUpdate on the splash): the app's version name without its dots
 * against the server's latest and lowest allowed version numbers (10 and 9 in version.json).
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		StartApp.onWifi(app);
		ShellStartTest.started.clear();
	}

	void appVersion(String name) {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
	}

	/** Below the lowest allowed version the update is forced: download or quit, and the splash waits. */
	@Test
	public void belowTheMinimumTheUpdateIsForced() {
		appVersion("0.8");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		Dialog d = dialogSaying("下载更新");
		assertNotNull(find(d.getWindow().getDecorView(), "退出应用"));
		d.onBackPressed();
		assertEquals(true, d.isShowing());
		assertNull(afterSeconds(3));
	}

	/** Between the minimum and the latest the update is offered and the splash waits for the answer. */
	@Test
	public void belowTheLatestTheUpdateIsOffered() {
		appVersion("0.9");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertNotNull(dialogSaying("更新"));
		assertNull(afterSeconds(3));
	}

	/** A newer package already downloaded is offered for installing instead of a download. */
	@Test
	public void aDownloadedPackageIsOfferedForInstall() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File apk = new File(Environment.getExternalStorageDirectory(), "northwind/northwind_1.0.apk");
		apk.getParentFile().mkdirs();
		apk.createNewFile();
		appVersion("0.9");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		Dialog d = dialogSaying("立即安装");
		assertNotNull(find(d.getWindow().getDecorView(), "以后再说"));
		click(d, "立即安装");
		Intent install = nextActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals(GuideViewActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	/** Offline the splash says so and goes on after 2 s. */
	@Test
	public void offlineTheSplashGoesOnAfterTwoSeconds() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertEquals("网络连接失败", toast());
		assertNull(afterSeconds(1.9));
		assertEquals(GuideViewActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	/** An answer other than 1000 (no version for the platform) lets the splash go on after 2 s. */
	@Test
	public void noVersionOnTheServerTheSplashGoesOn() {
		JSONObject android = (JSONObject) Data.array("version").remove(0);
		try {
			Robolectric.buildActivity(WelcomeActivity.class).setup();
			assertEquals(GuideViewActivity.class.getName(), nextActivity().getComponent().getClassName());
		} finally {
			Data.array("version").add(0, android);
		}
	}

	/** Runs the clock SECONDS on; the activity started meanwhile, if any. */
	static Intent afterSeconds(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		ShellStartTest.takeStarted();
		return ShellStartTest.started.peek();
	}
}
