/*
 * Exercises MainUi, its bottom tabs, the Home page, location handling and home search under
 * Robolectric, with StubServer answering the app's requests. start() builds MainUi and sends the
 * connectivity broadcast. fix() feeds a network-provider location. page, text, next, toast and
 * dialogText read the resulting views, started intents, dialogs and toasts. The app keeps its
 * state in statics that survive between tests, so setUp clears them first. Tests that change the
 * home page answer swap a handler in StubServer's static routes map by reflection and put the
 * original back in finally, so later tests see the normal answer.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.activity.G_InviteFriendActivity;
import com.talretix.activity.Go_GoodsListActivity;
import com.talretix.activity.HomeSearchActivity;
import com.talretix.activity.LoginActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.S_HomeListViewMenuActivity;
import com.talretix.activity.S_MenDianListViewMenuActivity;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.server.StubServer;
import com.talretix.ui.HomeView;

import java.security.Permission;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen, its tabs, the location, the Home tab and home search. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** The centre of the circle 燕莎 (c01) of the merchant data. */
	static final double LAT = 39.9606, LNG = 116.4601;

	/**
	 * The server is started before any activity exists, because MainUi sends requests as soon as
	 * it gets a network and a location.
	 */
	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// the app's statics outlive a test
		MainUi.location = null;
		App.defaultLocation = null;
		App.currentUser = null;
		// MainUi's resume reads this flag and CustomTitleSjia.is_dingwei_update, as
		// resumeLoadsTheCirclePickedElsewhere shows. If either were left true, the next test's
		// first resume would load a circle picked in an earlier test.
		HomeView.home_shangquan_update = false;
		CustomTitleSjia.shangquan = "";
		CustomTitleSjia.city = "";
		CustomTitleSjia.is_dingwei_update = false;
		wifi(true);
	}

	/** The bottom menu opens each tab and highlights it; the "page" extra opens on a tab; others pop back to MainUi. */
	@Test
	public void menuOpensTabsAndPagesReturnToMainUi() {
		MainUi ui = start().get();
		// The loop runs from radio3 down to radio0. After clicking radio i, radio (i+1)%4 is the
		// one clicked just before (for i = 2 that is radio3), so the check shows it lost its
		// highlight.
		int[] radios = { R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3 };
		for (int i = 3; i >= 0; i--) {
			ui.findViewById(radios[i]).performClick();
			assertEquals(i, MainUi.viewPager.getCurrentItem());
			RadioButton tab = (RadioButton) ui.findViewById(radios[i]);
			assertTrue(tab.isChecked());
			// radio0 is highlighted in sqh_red and the other three tabs in red_text_color.
			assertEquals(ui.getResources().getColor(i == 0 ? R.color.sqh_red : R.color.red_text_color), tab.getCurrentTextColor());
			assertEquals(ui.getResources().getColor(R.color.black_text_color),
					((TextView) ui.findViewById(radios[(i + 1) % 4])).getCurrentTextColor());
		}

		// MainUi.viewPager is static, so this reads the pager of the MainUi built here. A "page"
		// extra of 3 leaves it on item 2, so the extra is not the item index itself.
		Robolectric.buildActivity(MainUi.class, new Intent().putExtra("page", 3)).setup();
		assertEquals(2, MainUi.viewPager.getCurrentItem());

		HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
		// Every tracked screen except MainUi is finished: the search screen closes and the main
		// screen stays.
		BaseActivity.screenManager.popAllActivityExceptOne(MainUi.class);
		assertTrue(search.isFinishing());
		assertFalse(ui.isFinishing());
	}

	/** Back shows the exit hint, which lapses after five seconds; a second Back within five seconds exits. */
	@Test
	public void backTwiceWithinFiveSecondsExits() {
		MainUi ui = start().get();
		ui.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", toast());
		assertFalse(ui.isFinishing());

		// The toast record is cleared so the next check sees a newly shown hint rather than the
		// first one.
		ShadowToast.reset();
		// Five seconds on the main looper let the hint lapse, so this Back again counts as a first
		// press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		ui.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", toast());
		assertFalse(ui.isFinishing());

		// Four seconds is within the five-second window, so the next Back is the second press and
		// exits.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// the exit is refused, so that the tests' JVM goes on
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ui.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The manager is removed in finally so that no later test runs under it.
			System.setSecurityManager(null);
		}
		// The exit threw, yet the activity is finishing, so finish ran before System.exit was
		// reached.
		assertTrue(ui.isFinishing());
	}

	/** A fix of the platform's location service loads Home (categories, hot goods, ad) and Shops. */
	@Test
	public void fixLoadsHomeAndShops() {
		start();
		fix(LAT, LNG);
		// The fix is stored in App.defaultLocation as given, to within 1e-9 degrees.
		assertEquals(LAT, App.defaultLocation.latitude, 1e-9);
		assertEquals(LNG, App.defaultLocation.longitude, 1e-9);
		HomeView home = page(HomeView.class);
		// The categories come from an asynchronous answer, so the test waits for the first one
		// before reading the rest.
		Waits.until(() -> "美食".equals(text(home, R.id.classify_name5)));
		assertEquals("8", text(home, R.id.classify_count5));
		assertEquals("小吃快餐", text(home, R.id.classify_name2));
		// The 500 m ring is the one selected after a fix.
		assertEquals("500m以内", text(home, R.id.distance_tv));
		assertEquals("当前位置", text(home, R.id.city_tv));
		assertEquals("3C数码", text(home, R.id.layout1_tv_hot1));
		assertEquals("199.00元", text(home, R.id.layout1_tv_hot2));
		assertEquals("60呼币", text(home, R.id.layout1_tv_hot4));
		// The title shows city and circle on two lines.
		Waits.until(() -> "北京市\n燕莎".equals(CustomTitleSjia.textView_city_name.getText().toString()));
	}

	/** When the home page can't be had, Home shows the one it loaded last. */
	@Test
	public void failedHomePageShowsTheCache() {
		start();
		fix(LAT, LNG);
		Waits.until(() -> "美食".equals(text(page(HomeView.class), R.id.classify_name5)));
		// routes is StubServer's private static map, keyed by request path.
		Map<String, StubServer.Route> routes = ReflectionHelpers.getStaticField(StubServer.class, "routes");
		// Without this route the second MainUi's home page request fails, so the categories it
		// shows must come from the cache the first load wrote.
		StubServer.Route homePage = routes.remove("/app/business/homepage/appGetHomePage");
		try {
			start();
			fix(LAT, LNG);
			HomeView home = page(HomeView.class);
			Waits.until(() -> "美食".equals(text(home, R.id.classify_name5)));
			assertEquals("8", text(home, R.id.classify_count5));
		} finally {
			routes.put("/app/business/homepage/appGetHomePage", homePage);
		}
	}

	/** A home page with fewer than four hot goods shows the ones it has. */
	@Test
	public void fewerThanFourHotGoodsAreShown() {
		Map<String, StubServer.Route> routes = ReflectionHelpers.getStaticField(StubServer.class, "routes");
		StubServer.Route homePage = routes.get("/app/business/homepage/appGetHomePage");
		// The replacement calls the original handler and then trims the goods array of its answer.
		routes.put("/app/business/homepage/appGetHomePage", req -> {
			Map<String, Object> answer = (Map<String, Object>) homePage.handle(req);
			com.alibaba.fastjson.JSONArray goods = ((com.alibaba.fastjson.JSONObject) answer.get("datas")).getJSONArray("homePageGoods");
			// the third alone
			goods.remove(3);
			// Removing the highest index first keeps the lower indices in place: of goods 0 to 3,
			// removing 3, then 1, then 0 leaves only the one that was at index 2.
			goods.remove(1);
			goods.remove(0);
			return answer;
		});
		try {
			start();
			fix(LAT, LNG);
			HomeView home = page(HomeView.class);
			// The remaining good appears in the first hot slot, so slots fill from the start
			// rather than by the good's original position.
			Waits.until(() -> "生活电器".equals(text(home, R.id.layout1_tv_hot1)));
			assertEquals("89.00元", text(home, R.id.layout1_tv_hot2));
		} finally {
			routes.put("/app/business/homepage/appGetHomePage", homePage);
		}
	}

	/** With no fix within 3 s the app says so and loads the default circle. */
	@Test
	public void noFixLoadsTheDefaultCircle() {
		start();
		// No fix is simulated, and three seconds on the looper are enough for the app to give up
		// waiting and show its dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("定位失败，我们将带您去三元桥商圈看看", dialogText());
		HomeView home = page(HomeView.class);
		Waits.until(() -> "美食".equals(text(home, R.id.classify_name5)));
		// city_tv shows the default circle's label instead of the text seen after a real fix in
		// fixLoadsHomeAndShops.
		assertEquals("北京·三元桥", text(home, R.id.city_tv));
		Waits.until(() -> "北京市\n燕莎".equals(CustomTitleSjia.textView_city_name.getText().toString()));
	}

	/** Far from every circle the home page is the default circle's, after the "no circle nearby" dialog. */
	@Test
	public void farFromCirclesHomeOffersTheDefaultCircle() {
		start();
		// This point lies outside every circle of the merchant data.
		fix(39.80, 116.30);
		HomeView home = page(HomeView.class);
		Waits.until(() -> "您的附近暂无商圈，我们将带您去三元桥商圈看看".equals(dialogText()));
		// The categories stay hidden while the dialog is up and appear only after its cancel
		// button is pressed.
		assertEquals(View.GONE, home.findViewById(R.id.classify5).getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.embellish_dialog_cancel).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.classify5).getVisibility());
		assertEquals("美食", text(home, R.id.classify_name5));
		// The cached page marks itself as the default circle's with isDefault "1".
		assertTrue(App.cacheManager.loadCache("HOME_CACHE").contains("\"isDefault\":\"1\""));
	}

	/** Back on MainUi after another circle was picked, Home and Shops load it. */
	@Test
	public void resumeLoadsTheCirclePickedElsewhere() {
		ActivityController<MainUi> c = start();
		fix(LAT, LNG);
		HomeView home = page(HomeView.class);
		Waits.until(() -> "美食".equals(text(home, R.id.classify_name5)));
		c.get().findViewById(R.id.radio1).performClick();

		// what the circle picker leaves for MainUi: 三里屯 (c02)
		HomeView.home_up_lat = "39.937";
		HomeView.home_up_lng = "116.4551";
		HomeView.home_shangquan_update = true;
		CustomTitleSjia.shangquan = "三里屯";
		CustomTitleSjia.is_dingwei_update = true;
		// Pausing and resuming is what makes MainUi read the flags set above. The resume clears
		// home_shangquan_update, so the circle is loaded once.
		c.pause().resume();
		assertFalse(HomeView.home_shangquan_update);
		Waits.until(() -> "北京市\n三里屯".equals(CustomTitleSjia.textView_city_name.getText().toString()));
		Waits.until(() -> "休闲娱乐".equals(text(home, R.id.classify_name5)));
		home.findViewById(R.id.classify5).performClick();
		// The latitude handed on is formatted with six decimals: "39.937" becomes "39.937000".
		assertEquals("39.937000", next(S_HomeListViewMenuActivity.class).getStringExtra("lat"));
	}

	/** The rings switch 500 m / 700 m / 1 km from the page already loaded. */
	@Test
	public void ringsSwitchTheDistanceWithoutANewRequest() {
		start();
		fix(LAT, LNG);
		HomeView home = page(HomeView.class);
		Waits.until(() -> "8".equals(text(home, R.id.classify_count5)));
		// The asserts follow each touch without Waits.until, so the counts must come from the page
		// already loaded: 700 m gives 10 shops in the category, 500 m gives 8.
		touch(home.findViewById(R.id.ellipse2));
		assertEquals("700m以内", text(home, R.id.distance_tv));
		assertEquals("10", text(home, R.id.classify_count5));
		touch(home.findViewById(R.id.ellipse1));
		assertEquals("500m以内", text(home, R.id.distance_tv));
		assertEquals("8", text(home, R.id.classify_count5));
	}

	/** Home's taps open the category's shops, the goods list, login, search and the mall tab. */
	@Test
	public void homeTapsOpenTheirScreens() {
		MainUi ui = start().get();
		fix(LAT, LNG);
		HomeView home = page(HomeView.class);
		Waits.until(() -> "美食".equals(text(home, R.id.classify_name5)));

		home.findViewById(R.id.classify5).performClick();
		Intent shops = next(S_HomeListViewMenuActivity.class);
		assertEquals("bd54ea91b9d54736a3f1831a0cfa7f04", shops.getStringExtra("circleId"));
		assertEquals("美食", shops.getStringExtra("typeName"));
		// The range handed on matches the 500 m ring selected after the fix.
		assertEquals("500", shops.getStringExtra("range"));

		home.findViewById(R.id.layout_hot_shop1).performClick();
		Intent goods = next(Go_GoodsListActivity.class);
		assertEquals("3C数码", goods.getStringExtra("classifyName"));
		assertEquals("376", goods.getStringExtra("classifyId"));

		// setUp left no user logged in, so this slot opens LoginActivity with the screen it leads
		// to in the "TO" extra.
		home.findViewById(R.id.layout_hot_shop5).performClick();
		assertEquals(G_InviteFriendActivity.class, next(LoginActivity.class).getSerializableExtra("TO"));
		home.findViewById(R.id.editText1).performClick();
		next(HomeSearchActivity.class);
		// This title item switches the pager to tab 2 and highlights radio2 as though its tab had
		// been tapped.
		home.findViewById(R.id.layout_title1).performClick();
		assertEquals(2, MainUi.viewPager.getCurrentItem());
		assertEquals(ui.getResources().getColor(R.color.red_text_color),
				((TextView) ui.findViewById(R.id.radio2)).getCurrentTextColor());
	}

	/** Home search finds shops or, picked in the popup, goods; an empty keyword is refused. */
	@Test
	public void homeSearchOpensShopsOrGoods() {
		HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
		EditText keyword = (EditText) a.findViewById(R.id.editText1);
		// An empty keyword is refused with a toast.
		a.findViewById(R.id.search).performClick();
		assertEquals("请输入搜索关键字", toast());

		keyword.setText("烤鸭");
		a.findViewById(R.id.search).performClick();
		Intent shops = next(S_MenDianListViewMenuActivity.class);
		assertEquals("烤鸭", shops.getStringExtra("search"));
		// An "in" of 0 marks a list opened from home search; MerchantTest's category screen sends
		// 2.
		assertEquals(0, shops.getIntExtra("in", -1));

		// The goods item in the classify popup switches the search from shops to goods.
		a.findViewById(R.id.classify).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.good_tv).performClick();
		keyword.setText("耳机");
		a.findViewById(R.id.search).performClick();
		assertEquals("耳机", next(Go_GoodsListActivity.class).getStringExtra("goodName"));
	}

	/** The loading dialog (Back cancels it), Back closing with the animation, a touch hiding the keyboard. */
	@Test
	public void screenServices() {
		HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
		EditText keyword = (EditText) a.findViewById(R.id.editText1);
		keyword.requestFocus();
		// The field is made the activity's current focus so the touch below has a focused view
		// whose keyboard it can hide.
		shadowOf(a).setCurrentFocus(keyword);
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(keyword, 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// A touch down anywhere on the activity hides the soft keyboard.
		a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(shadowOf(imm).isSoftInputVisible());

		a.showLoadingDialog();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Both the down and the up events are dispatched, as for a real Back press on the dialog.
		loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(loading.isShowing());

		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		// Back finishes the screen with the zoom-out animation as its pending enter transition.
		assertEquals(R.anim.a_my_out_zoom1, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
	}

	/** The default location, when no fix has come, is latitude 39.96, longitude 116.46. */
	@Test
	public void defaultLocationIsLatitudeThenLongitude() {
		// setUp cleared App.defaultLocation, so getDefaultLocation returns its fixed point, with
		// latitude first.
		assertEquals(39.961378, App.getDefaultLocation().latitude, 1e-9);
		assertEquals(116.460405, App.getDefaultLocation().longitude, 1e-9);
	}

	/** The device's network: WIFI up, or none. */
	static void wifi(boolean up) {
		if (up) {
			StartApp.onWifi(RuntimeEnvironment.getApplication());
		} else {
			// A null active network makes the device look offline to ConnectivityManager.
			shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
					.setActiveNetworkInfo(null);
		}
	}

	/** Creates MainUi and tells it, as the system does, that the network is up. */
	static ActivityController<MainUi> start() {
		ActivityController<MainUi> c = Robolectric.buildActivity(MainUi.class).setup();
		// MainUi is told the network is up by the system's connectivity broadcast; idling the
		// looper runs its receiver before the controller is returned.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	/** A fix of the platform's network provider. */
	static void fix(double lat, double lng) {
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		// Both timestamps are set so the location reads as a current, complete fix when the shadow
		// delivers it.
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.LOCATION_SERVICE))
				.simulateLocation(l);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The tab page of that class. */
	static <T extends View> T page(Class<T> type) {
		// Searches the children of the static pager, that is, of the last MainUi built. An
		// AssertionError naming the class is thrown when no page matches.
		for (int i = 0; i < MainUi.viewPager.getChildCount(); i++) {
			if (type.isInstance(MainUi.viewPager.getChildAt(i))) {
				return type.cast(MainUi.viewPager.getChildAt(i));
			}
		}
		throw new AssertionError(type);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A finger put down and lifted on V. */
	static void touch(View v) {
		// Down and up at (1, 1), inside the view's bounds.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** The activity started last, which must be of that class. */
	static Intent next(Class<? extends Activity> type) {
		// Idling first lets any posted startActivity run. getNextStartedActivity removes the
		// intent it returns, so each call sees the following one.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Yields null when there is no dialog or the latest one has been dismissed, so Waits.until
		// can poll on it.
		return d == null || !d.isShowing() ? null
				: ((TextView) d.findViewById(R.id.embellish_dialog_content)).getText().toString();
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
	}
}
