package com.talretix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.location.LocationManager;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Starts the stand-in server, lets Robolectric (the host)
 * create the App application, then the manifest's launcher activity; lets each screen's requests
 * answer, follows each Intent the app starts, starts each service it started, and prints each
 * screen (its activity, its texts, its dialogs and toasts) with a PNG of it in target/screens/.
 * A first-run guide waits for its user: the start taps its way on as the user would, and says so.
 * A class that is not built yet (still in pom.xml's excludes) ends the start, with a line saying so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	/** Looper time a screen gets to settle when nothing starts from it. */
	private static final long SETTLE_MS = 6000;

	private final File screens = new File(buildDir(), "screens");
	private int shot;
	private int toastsSeen;
	private final List<Dialog> dialogsSeen = new ArrayList<Dialog>();

	@Test
	public void start() throws Exception {
		StubServer.start();
		say("stand-in server started");
		Application app = RuntimeEnvironment.getApplication();
		say("application " + app.getClass().getName() + " created (onCreate has run)");
		onWifi(app);
		screens.mkdirs();

		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (next != null) {
			String name = next.getComponent().getClassName();
			Class<?> c = built(name);
			if (c == null) {
				say(name + " is not built yet (still in pom.xml's excludes): the start ends here.");
				return;
			}
			say("start " + name);
			Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class), next).setup().get();
			// the system's word that the network is up (a sticky broadcast comes after onCreate) and the device's fix
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			locate(app);
			next = settle(a, SETTLE_MS);
			print(a);
			if (next == null) {
				next = asUser(a);
			}
		}
		say("the app waits for its user: the start ends here.");
	}

	/**
	 * Runs the main looper (and lets the server answer) until the app starts another activity or
	 * the screen has had MS of looper time; starts each service the app started meanwhile.
	 */
	private Intent settle(Activity a, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms / 2;
		for (long t = 0; t < ms || System.currentTimeMillis() < end; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			startServices();
			// Robolectric hands the newest Intent out first: take them all, oldest first.
			Deque<Intent> started = new ArrayDeque<Intent>();
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				started.push(i);
			}
			Intent next = null;
			for (Intent s : started) {
				if (s.getComponent() == null) {
					say("the app fires " + s);
				} else if (next == null) {
					next = s;
				} else {
					say("the app also starts " + s);
				}
			}
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		}
		return null;
	}

	private void startServices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			ComponentName cn = i.getComponent();
			if (cn == null) {
				ResolveInfo ri = app.getPackageManager().resolveService(i, 0);
				if (ri == null) {
					say("no service answers " + i);
					continue;
				}
				cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
			}
			Class<?> c = built(cn.getClassName());
			if (c == null) {
				say("service " + cn.getClassName() + " is not built yet (still in pom.xml's excludes)");
				continue;
			}
			Robolectric.buildService(c.asSubclass(Service.class), i).create().startCommand(0, 1);
			say("service " + cn.getClassName() + " started");
		}
	}

	/** The first-run guide waits for its user: the start pages and taps as the user would. */
	private Intent asUser(Activity a) throws Exception {
		String[] steps;
		switch (a.getClass().getSimpleName()) {
		case "GuideViewActivity":
			steps = new String[] { "swipe paged_view", "swipe paged_view", "tap button_guideview" };
			break;
		case "HomeGuideViewActivity":
			steps = new String[] { "tap homeguideview1", "tap homeguideview2" };
			break;
		default:
			return null;
		}
		Intent next = null;
		for (String step : steps) {
			String id = step.substring(step.indexOf(' ') + 1);
			View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
			if (v == null) {
				say("no " + id + " on the screen");
				return null;
			}
			say("user: " + step);
			if (step.startsWith("swipe")) {
				swipeLeft(v);
			} else {
				v.performClick();
			}
			next = settle(a, 1000);
			if (next == null) {
				print(a);
			}
		}
		return next;
	}

	/** A finger drawn from right to left across V. */
	static void swipeLeft(View v) {
		long t = SystemClock.uptimeMillis();
		float y = v.getHeight() / 2f;
		float[] xs = { v.getWidth() * 0.8f, v.getWidth() * 0.6f, v.getWidth() * 0.4f, v.getWidth() * 0.2f };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	private void print(Activity a) throws Exception {
		say("screen " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
		// Drawn first: a scroll still running moves on as the screen is drawn.
		png(a.getWindow().getDecorView(), a.getClass().getSimpleName());
		texts(a.getWindow().getDecorView(), "  ");
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && !dialogsSeen.contains(d)) {
				dialogsSeen.add(d);
				say("  dialog " + d.getClass().getName());
				png(d.getWindow().getDecorView(), a.getClass().getSimpleName() + "_dialog");
				texts(d.getWindow().getDecorView(), "    ");
			}
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			Toast t = toasts.get(toastsSeen);
			say("  toast");
			if (t.getView() != null) {
				texts(t.getView(), "    ");
			} else {
				say("    " + ShadowToast.getTextOfLatestToast());
			}
		}
	}

	private void texts(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && v.getGlobalVisibleRect(new Rect())) {
			CharSequence s = ((TextView) v).getText();
			if (s != null && s.length() > 0) {
				say(indent + s.toString().replace('\n', ' '));
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), indent);
			}
		}
	}

	private void png(View v, String name) throws Exception {
		if (v.getWidth() == 0 || v.getHeight() == 0) {
			return;
		}
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		File f = new File(screens, String.format("%02d_%s.png", ++shot, name));
		try (FileOutputStream out = new FileOutputStream(f)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		say("  png " + f);
	}

	/**
	 * The host's network: connected over Wi-Fi, as a phone reports it (Robolectric's default
	 * network has no type name, which NetworkUtil.isNetWorking reads).
	 */
	public static void onWifi(Context context) {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	/** The device's position (near the app's default point), as its network location provider reports it. */
	private static void locate(Context context) {
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(39.9614);
		l.setLongitude(116.4604);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
	}

	private static Class<?> built(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** The build folder: the one that holds the app's resource package (test_config.properties). */
	private static File buildDir() {
		Properties config = new Properties();
		try (InputStream in = StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
			config.load(in);
			return new File(config.getProperty("android_resource_apk")).getParentFile();
		} catch (Exception e) {
			return new File("target");
		}
	}

	private static void say(String s) {
		System.out.println("[start] " + s);
	}
}
