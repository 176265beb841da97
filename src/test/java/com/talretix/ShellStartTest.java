/*
 * Drives the app's start in Robolectric: the application's services, the splash with its version
 * check and optional update download, and the first-run guide that leads to MainUi. Each test
 * starts the stub server and puts the device on Wi-Fi in setUp. It then builds activities and
 * asserts on the Intents they start. Those Intents pass through the static deque started:
 * takeStarted drains Robolectric's record of started activities into it oldest first, and
 * nextActivity polls it while the main looper advances in 100 ms steps. dialogSaying, click and
 * find locate dialog buttons by their shown text.
 */
package com.talretix;

import static com.talretix.HttpEngineTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talretix.activity.GuideViewActivity;
import com.talretix.activity.HomeGuideViewActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.WelcomeActivity;
import com.talretix.mView.EmbellishProgressDialog;
import com.talretix.mView.PagedView;
import com.talretix.server.Data;
import com.talretix.server.StubServer;
import com.talretix.service.ListenNetStateService;
import com.talretix.utils.UserInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** From the process start through the splash, the update and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		// The splash reads the version list from Data through this server, so the server is
		// started before any activity is built.
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		// Makes a connected Wi-Fi network with its type name set the active one, so the app sees
		// the network as up.
		StartApp.onWifi(app);
		// started is static and shared by every test in the class. Clearing it keeps an Intent
		// left over from one test from being taken as another test's next activity.
		started.clear();
	}

	/** The process start sets up the app's services before any screen. */
	@Test
	public void startUpSetsUpTheAppServices() {
		// No activity is built in this test, so these hold only because the application
		// Robolectric created is App and its onCreate has already run.
		assertTrue(app instanceof App);
		assertNotNull(App.inputMethodManager);
		assertNotNull(App.cacheManager);
		assertTrue(ImageLoader.getInstance().isInited());
	}

	/** The splash shows its image, starts the service, checks the version and opens the guide. */
	@Test
	public void splashChecksTheVersionThenOpensTheGuide() {
		WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The splash image is taken to be the first child of the content frame, so its layout must
		// keep the ImageView first.
		ImageView iv = (ImageView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(((BitmapDrawable) iv.getDrawable()).getBitmap());
		// The started service Intent is resolved through the package manager, so the check holds
		// even when the Intent names no component.
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(ListenNetStateService.class.getName(),
				app.getPackageManager().resolveService(service, 0).serviceInfo.name);

		// On a fresh state the splash goes to the guide rather than to MainUi, and it finishes
		// itself.
		assertEquals(GuideViewActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	/** "更新" downloads the version's file with the progress dialog, then installs it. */
	@Test
	public void updateDownloadsAndInstallsTheNewVersion() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With external storage mounted and the installed versionName lowered to 0.9, the server's
		// version 1.0 is newer, so the splash offers "更新".
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		click(dialogSaying("更新"), "更新");
		assertTrue(ShadowDialog.getLatestDialog() instanceof EmbellishProgressDialog);

		// nextActivity waits out the whole download; the installer Intent is the first activity
		// started after it.
		Intent install = nextActivity();
		File apk = new File(Environment.getExternalStorageDirectory(), "northwind/northwind_1.0.apk");
		// Only the final northwind_1.0.apk may remain; the download's temp file must not be left
		// beside it.
		assertFalse(new File(apk.getParentFile(), "northwind_temp.apk").exists());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("northwind update 1.0\n"));
		// Even after the installer is started, the splash still goes on to the guide.
		assertEquals(GuideViewActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	/** A download that fails says so and goes on. */
	@Test
	public void failedDownloadSaysSoAndGoesOn() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		// Data is static and shared with other tests, so the version's url is saved here and
		// restored in the finally block.
		String url = Data.array("version").getJSONObject(0).getString("url");
		Data.array("version").getJSONObject(0).put("url", "http://www.northwind.example/app/download/gone.apk");
		try {
			Robolectric.buildActivity(WelcomeActivity.class).setup();
			click(dialogSaying("更新"), "更新");
			// Waiting for the next activity first means the failed download has been reported by
			// the time the toast is read.
			Intent next = nextActivity();
			assertEquals("网络错误，下载失败", toast());
			assertEquals(GuideViewActivity.class.getName(), next.getComponent().getClassName());
		} finally {
			Data.array("version").getJSONObject(0).put("url", url);
		}
	}

	/** The guide pages, its last page opens the home overlay, that opens MainUi; the guide shows once. */
	@Test
	public void guideShowsOnceThenTheHomeOverlayOpensMainUi() {
		GuideViewActivity g = Robolectric.buildActivity(GuideViewActivity.class).setup().get();
		PagedView pages = (PagedView) g.findViewById(R.id.paged_view);
		// Two swipes move from page 0 to page 2. Each gets 500 ms of looper time and a
		// computeScroll so the scroll settles; scrollX is then whole page widths, e.g. 2 * width
		// after the second pass.
		for (int page = 1; page <= 2; page++) {
			StartApp.swipeLeft(pages);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			pages.computeScroll();
			assertEquals(page * pages.getWidth(), pages.getScrollX());
		}
		ImageView last = (ImageView) pages.getChildAt(2).findViewById(R.id.iv_guideview);
		assertEquals(R.drawable.guideview_3, shadowOf(last.getDrawable()).getCreatedFromResId());
		// The guide's button is on its third page, the child at index 2.
		pages.getChildAt(2).findViewById(R.id.button_guideview).performClick();
		assertEquals(HomeGuideViewActivity.class.getName(), nextActivity().getComponent().getClassName());
		// Finishing the guide clears the first-run flag, which is why the splash later in this
		// test skips the guide.
		assertFalse(UserInfo.getIsGuide(app));

		HomeGuideViewActivity h = Robolectric.buildActivity(HomeGuideViewActivity.class).setup().get();
		// The overlay has two steps: the first tap reveals homeguideview2, and only a tap on that
		// starts MainUi.
		h.findViewById(R.id.homeguideview1).performClick();
		assertEquals(View.VISIBLE, h.findViewById(R.id.homeguideview2).getVisibility());
		h.findViewById(R.id.homeguideview2).performClick();
		assertEquals(MainUi.class.getName(), nextActivity().getComponent().getClassName());

		// With the flag cleared, a new splash goes straight to MainUi.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertEquals(MainUi.class.getName(), nextActivity().getComponent().getClassName());
	}

	/** The activities the app has started, oldest first (Robolectric hands the newest out first). */
	static final Deque<Intent> started = new ArrayDeque<Intent>();

	/**
	 * Robolectric hands out started activities newest first. Pushing each one onto a stack
	 * reverses them, so started stays oldest first across calls. Example: A then B started comes
	 * out as B, A; the pushes leave [A, B], which is appended in that order.
	 */
	static void takeStarted() {
		Deque<Intent> newest = new ArrayDeque<Intent>();
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			newest.push(i);
		}
		started.addAll(newest);
	}

	/** The next activity the app starts, letting the server answer and the clock run. */
	static Intent nextActivity() {
		// Each round advances the main looper by 100 ms, so posted work and server answers can
		// land, then collects any new starts.
		Waits.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			takeStarted();
			return !started.isEmpty();
		});
		// poll takes only the oldest Intent; later ones stay in started for the next call.
		return started.poll();
	}

	/** The dialog showing TEXT, once the server has answered. */
	static Dialog dialogSaying(String text) {
		// The dialog counts only when it is the latest one, it is showing, and a shown view in it
		// carries exactly TEXT.
		Waits.until(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
		});
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog d, String text) {
		// Clicks the view whose text is the label itself, so the label must match the button's
		// text exactly.
		find(d.getWindow().getDecorView(), text).performClick();
	}

	/**
	 * Depth-first search in child order. The first shown TextView whose whole text equals TEXT
	 * wins, so hidden copies and partial matches never count. Buttons are TextViews, so dialog
	 * buttons are found too.
	 */
	static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
