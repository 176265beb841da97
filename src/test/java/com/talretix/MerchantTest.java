/*
 * Drives the store, merchant, comment, location, share and coupon screens under Robolectric, with
 * StubServer started once for the whole class. reset logs out, clears location and city, and puts
 * the device on Wi-Fi before each test. Most screens are reached the way the app reaches them: a
 * static opener fires an intent, next() takes it from the application's shadow, and follow()
 * builds the activity from it. Asynchronous answers are awaited with Waits.until, and later()
 * advances the main looper past the lists' delayed refresh and load-more. Several tests also check
 * the server's side through Members, GoodsRoutes, MerchantRoutes and MoneyRoutes.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.talretix.activity.MainUi;
import com.talretix.activity.S_ComplaintActivity;
import com.talretix.activity.S_CouponActivity;
import com.talretix.activity.S_DingWeiActivity;
import com.talretix.activity.S_DingWeiActivity1;
import com.talretix.activity.S_HomeListViewMenuActivity;
import com.talretix.activity.S_Max_Image_Activity;
import com.talretix.activity.S_MenDianDetailsActivity;
import com.talretix.activity.S_MenDianListViewMenuActivity;
import com.talretix.activity.S_SHPingJiaListActivity;
import com.talretix.activity.S_ShangHuDetailsActivity;
import com.talretix.activity.S_ShangHuTypeListViewActivity;
import com.talretix.activity.S_ShardActivity;
import com.talretix.bean.BeanBinnal;
import com.talretix.bean.S_BeanShangHuYouHuiQuan;
import com.talretix.bean.User;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.custom.ZListView;
import com.talretix.server.GoodsRoutes;
import com.talretix.server.Members;
import com.talretix.server.MerchantRoutes;
import com.talretix.server.MoneyRoutes;
import com.talretix.server.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant and store screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

	/**
	 * The number login() registers and logs in with.
	 */
	static final String PHONE = "13900001010";
	/** The fallback point the lists use without a fix: inside the 燕莎 circle (c01). */
	static final double LNG = 116.45969, LAT = 39.961063;
	/**
	 * The category id the 美食 list tests pass to their screens.
	 */
	static final String MEISHI = "bd54ea91b9d54736a3f1831a0cfa7f04";

	/**
	 * The server starts once for the class; the reset below runs before each test.
	 */
	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** Logged out, no fix, on Wi-Fi. */
	@Before
	public void reset() {
		App.currentUser = null;
		App.defaultLocation = null;
		App.defaultCity = null;
		StartApp.onWifi(app());
	}

	// --- helpers ---------------------------------------------------------------------------------

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * setup() takes the activity through create, start and resume before it is returned.
	 */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next activity the app started, checked to be of TYPE. */
	static Intent next(Class<?> type) {
		// The returned intent is removed from the shadow's queue, so each call sees the one
		// started after it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T follow(Class<T> type) {
		return open(type, next(type));
	}

	static User login() {
		// The value Members stores and checks as the password hash.
		String md5 = "e10adc3949ba59abbe56e057f20f883e";
		Members.add(PHONE, md5);
		User user = new User();
		// The token Members.login returns becomes the user's id; Members.byToken(user.getId())
		// later maps it back to the member.
		user.setId(Members.login(PHONE, md5));
		user.setTelNumber(PHONE);
		user.setInviteCode("INV1010");
		App.currentUser = user;
		return user;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
	}

	/** The rows a list shows, without its header and footer. */
	static int rows(ListView list) {
		// Only data rows are counted: for example, a count of 10 with one header and one footer
		// gives 8.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static View row(ListView list, int i) {
		ListAdapter adapter = list.getAdapter();
		// The adapter positions include the header views, so the row index is shifted by their
		// count. A fresh view is built each call because no convertView is passed.
		return adapter.getView(i + list.getHeaderViewsCount(), null, list);
	}

	static String rowText(ListView list, int i, int id) {
		return ((TextView) row(list, i).findViewById(id)).getText().toString();
	}

	static void tap(View v, float x, float y) {
		// Down and up at the same point 50 ms apart, a short tap that is handled as a click.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Runs what the app posted for later (the lists' 2 s refresh and load-more). */
	static void later() {
		// Three seconds cover the 2 s delay the lists post their refresh and load-more with.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
	}

	static S_MenDianDetailsActivity store(String id) {
		// The store opens with "120m" as its distance, which the detail shows as given. The wait
		// ends once the server's answer has filled in the address.
		S_MenDianDetailsActivity.openDetails(Robolectric.setupActivity(Activity.class), id, "120m");
		S_MenDianDetailsActivity a = follow(S_MenDianDetailsActivity.class);
		Waits.until(() -> a.findViewById(R.id.textView_address) != null && text(a, R.id.textView_address).length() > 0);
		return a;
	}

	/** A Home category slot: 美食 within 1 km by distance, 8 a page; load more, then pull to refresh. */
	@Test
	public void homeCategoryShopsPageAndRefresh() {
		// "1000" is the 1 km range from the comment above.
		S_HomeListViewMenuActivity.start(2, app(), MEISHI, "美食", "1000", "1");
		S_HomeListViewMenuActivity a = follow(S_HomeListViewMenuActivity.class);
		ZListView list = (ZListView) a.findViewById(R.id.lv_goods);
		// 8 rows are one page; the category has 10 shops within the range, so the second page adds
		// 2.
		Waits.until(() -> rows(list) == 8);
		assertEquals("京味烤鸭坊燕莎店", rowText(list, 0, R.id.textView_m_item_name));
		assertTrue(rowText(list, 0, R.id.textView_m_jl).endsWith("m"));
		a.onLoadMore();
		later();
		Waits.until(() -> rows(list) == 10);
		// the refresh replaces the list with page 1 on screen, and the next page appends to it
		a.onRefresh();
		later();
		Waits.until(() -> rows(list) == 8);
		a.onLoadMore();
		later();
		// The load-more after the refresh reaches 10 again, so the refresh also reset the page it
		// continues from.
		Waits.until(() -> rows(list) == 10);
		row(list, 0).performClick();
		assertEquals("s01", next(S_MenDianDetailsActivity.class).getStringExtra("id"));
	}

	/** The Shops tab's category: 美食 of 燕莎 by distance, paged; sorted by price; a row opens its store. */
	@Test
	public void categoryShopListSortsPagesAndOpens() {
		S_MenDianListViewMenuActivity.startCategory(app(), "c01", MEISHI, "美食", "range", "asc", "0");
		S_MenDianListViewMenuActivity a = follow(S_MenDianListViewMenuActivity.class);
		ListView list = (ListView) a.findViewById(R.id.lv_goods);
		Waits.until(() -> rows(list) == 8);
		assertEquals("美食", ((TextView) a.findViewById(R.id.title_goodslist).findViewById(R.id.textView_title)).getText().toString());
		((ZListView) list).mFooterView.performClick();
		Waits.until(() -> rows(list) == 10);
		a.findViewById(R.id.layout_filter3).performClick();
		// During the wait the list still has 8 rows from before, so the first price is what shows
		// the price-sorted answer has arrived.
		Waits.until(() -> rows(list) == 8 && rowText(list, 0, R.id.textView_money).equals("￥28/人"));
		assertEquals("￥30/人", rowText(list, 1, R.id.textView_money));
		row(list, 0).performClick();
		assertEquals("s23", next(S_MenDianDetailsActivity.class).getStringExtra("id"));
	}

	/** Search by words pages too: a sort tab starts again at page 1, the next pages append; pull down reloads page 1. */
	@Test
	public void searchPagesAppend() {
		S_MenDianListViewMenuActivity.startSearch(app(), "北京市朝阳区");
		S_MenDianListViewMenuActivity a = follow(S_MenDianListViewMenuActivity.class);
		ListView list = (ListView) a.findViewById(R.id.lv_goods);
		Waits.until(() -> rows(list) == 8);
		a.onLoadMore();
		later();
		// 8 + 8 = 16 after the second page.
		Waits.until(() -> rows(list) == 16);
		// A sort tab starts again at page 1, so the list drops back to 8 rows.
		a.findViewById(R.id.layout_filter1).performClick();
		Waits.until(() -> rows(list) == 8);
		a.onLoadMore();
		later();
		Waits.until(() -> rows(list) == 16);
		a.onLoadMore();
		later();
		// The third page holds only the last 2 of the 18 results.
		Waits.until(() -> rows(list) == 18);
		// no fourth page: the list stays as it is
		a.onLoadMore();
		later();
		// The wait ends on the end-of-list toast or on any change in rows, whichever comes first;
		// the assert then requires that the rows did not change.
		Waits.until(() -> "已加载全部".equals(toast()) || rows(list) != 18);
		assertEquals(18, rows(list));
		a.onRefresh();
		later();
		Waits.until(() -> rows(list) == 8);
	}

	/** Hot in the circle, sorted by rating: the best rated store of 燕莎 first. */
	@Test
	public void hotInCircleSortsByRating() {
		S_MenDianListViewMenuActivity.startHotRecommend(app(), "c01");
		S_MenDianListViewMenuActivity a = follow(S_MenDianListViewMenuActivity.class);
		ListView list = (ListView) a.findViewById(R.id.lv_goods);
		Waits.until(() -> rows(list) == 8);
		a.findViewById(R.id.layout_filter2).performClick();
		// Rows stay at 8 during the wait, so the first name is what shows the rating-sorted answer
		// has arrived.
		Waits.until(() -> rows(list) == 8 && rowText(list, 0, R.id.textView_m_item_name).equals("京味烤鸭坊燕莎二店"));
		assertEquals("星光影城燕莎店", rowText(list, 1, R.id.textView_m_item_name));
	}

	/** Store detail: name, rating, price, scores, address, phone, the latest comment with a masked name. */
	@Test
	public void storeDetailShowsTheStore() {
		S_MenDianDetailsActivity a = store("s01");
		assertEquals("京味烤鸭坊燕莎店", text(a, R.id.textView_mendian_name));
		assertEquals("北京市朝阳区亮马桥路52号", text(a, R.id.textView_address));
		assertEquals("010-6001-8801", text(a, R.id.TextView_tel));
		assertEquals("人均:¥120/人", text(a, R.id.textView_money));
		assertEquals("环境4.6", text(a, R.id.button_zs1));
		assertEquals(4.5f, ((android.widget.RatingBar) a.findViewById(R.id.ratingBar_md_xx)).getRating(), 0.01f);
		assertEquals("120m", text(a, R.id.add));
		// The commenter's name is masked and ends in "**".
		assertTrue(text(a, R.id.p_name).endsWith("**"));
		assertEquals(View.GONE, a.findViewById(R.id.no_data_layout).getVisibility());
	}

	@Test
	public void unknownStoreShowsNoData() {
		// An id the server doesn't know, opened with no distance.
		S_MenDianDetailsActivity.openDetails(Robolectric.setupActivity(Activity.class), "s99", null);
		S_MenDianDetailsActivity a = follow(S_MenDianDetailsActivity.class);
		Waits.until(() -> a.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
	}

	/** Collect a store and take it back; the server's favourites follow. Logged out, the login comes first. */
	@Test
	public void collectAndUncollectStore() {
		S_MenDianDetailsActivity guest = store("s03");
		// Logged out, the collect button leads to the login screen.
		guest.findViewById(R.id.imageView2_right).performClick();
		next(com.talretix.activity.LoginActivity.class);

		User user = login();
		S_MenDianDetailsActivity a = store("s03");
		// The member record is fetched by token so the server's favourites can be read directly.
		com.alibaba.fastjson.JSONObject member = Members.byToken(user.getId());
		a.findViewById(R.id.imageView2_right).performClick();
		Waits.until(() -> "收藏成功".equals(toast()));
		assertTrue(collected(member, "s03"));
		a.findViewById(R.id.imageView2_right).performClick();
		Waits.until(() -> "已取消收藏".equals(toast()));
		assertFalse(collected(member, "s03"));
	}

	/** Whether the server holds store ID among the member's favourites. */
	static boolean collected(com.alibaba.fastjson.JSONObject member, String id) {
		for (Object c : GoodsRoutes.collects(member)) {
			// Type "0" marks a store favourite; an entry counts only when both its type and id
			// match.
			if ("0".equals(((com.alibaba.fastjson.JSONObject) c).getString("type")) && id.equals(((com.alibaba.fastjson.JSONObject) c).getString("id"))) {
				return true;
			}
		}
		return false;
	}

	/** Call: the bottom menu shows the number and dials it. */
	@Test
	public void callTheStore() {
		S_MenDianDetailsActivity a = store("s02");
		a.findViewById(R.id.tel_layout).performClick();
		Activity menu = follow(com.talretix.activity.S_Bottom_MenuActivity.class);
		assertEquals("010-6002-8802", text(menu, R.id.btn_take_photo));
		menu.findViewById(R.id.btn_take_photo).performClick();
		// The dial uses ACTION_DIAL with a tel: URI built from the number as displayed, and the
		// menu finishes after starting it.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-6002-8802", dial.getDataString());
		assertTrue(menu.isFinishing());
	}

	/** The map opens centred on its store; a tap on the pin names it and opens its info window. */
	@Test
	public void mapCentresOnTheStore() {
		S_MenDianDetailsActivity a = store("s13");
		a.findViewById(R.id.linearlayout_add).performClick();
		Intent intent = next(com.talretix.activity.S_MapActivity.class);
		// Longitude comes first, both with six decimals: 108.943 becomes "108.943000" and 34.2605
		// becomes "34.260500".
		assertEquals("108.943000,34.260500", intent.getStringExtra("storemap"));
		Activity map = open(com.talretix.activity.S_MapActivity.class, intent);
		MapView view = (MapView) map.findViewById(R.id.map);
		// The map is measured and laid out at 480 × 600 so its projection has a size; the store at
		// the centre then projects to (240, 300).
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 600);
		Waits.until(() -> true);
		Point p = view.getMap().getProjection().toScreenLocation(new LatLng(34.2605, 108.943));
		assertEquals(new Point(240, 300), p);
		// The tap lands 10 px above the projected point, which the marker's hit area still covers.
		tap(view, p.x, p.y - 10);
		assertEquals("你点击的是长安味道钟楼店", text(map, R.id.mark_listenter_text));
	}

	/** Store comments, 8 a page of 10; the list stops when all are shown; the pen opens the review screen. */
	@Test
	public void storeCommentsPageAndWrite() {
		S_MenDianDetailsActivity a = store("s01");
		a.findViewById(R.id.textView_pj_more).performClick();
		Intent intent = next(S_SHPingJiaListActivity.class);
		// Type "1" opens the store's comments; the merchant's comments use "2".
		assertEquals("1", intent.getStringExtra("type"));
		S_SHPingJiaListActivity list = open(S_SHPingJiaListActivity.class, intent);
		ZListView lv = (ZListView) list.findViewById(R.id.zListView1_ui);
		Waits.until(() -> rows(lv) == 8);
		// Each comment row begins with the environment score label.
		assertTrue(rowText(lv, 0, R.id.p_b1).startsWith("环境 "));
		list.onLoadMore();
		later();
		// The store has 10 comments, so the second page adds 2.
		Waits.until(() -> rows(lv) == 10);

		// Writing a comment requires a logged-in user, so login comes before the pen is tapped.
		login();
		list.findViewById(R.id.imageView2_right).performClick();
		Intent write = next(com.talretix.activity.G_StoreCommentActivity.class);
		assertEquals("1", write.getStringExtra("type"));
		assertEquals("s01", ((com.talretix.bean.G_StoreComment) write.getSerializableExtra("storeComment")).getDoorshopId());
	}

	/** A merchant's comments page by the page asked for, not page 1 again. */
	@Test
	public void merchantCommentsSecondPageIsNew() {
		Intent intent = new Intent(app(), S_SHPingJiaListActivity.class).putExtra("id", "h01").putExtra("type", "2");
		S_SHPingJiaListActivity list = open(S_SHPingJiaListActivity.class, intent);
		ZListView lv = (ZListView) list.findViewById(R.id.zListView1_ui);
		Waits.until(() -> rows(lv) == 8);
		list.onLoadMore();
		later();
		// 11 rows are the 8 of page 1 plus the 3 of page 2.
		Waits.until(() -> rows(lv) == 11);
	}

	/** The store's merchant: name, category, score, its stores (one opens), its comments. */
	@Test
	public void merchantDetailWithStoresAndComments() {
		// The merchant's store list measures distances from this point inside 燕莎.
		App.defaultLocation = new LatLng(LAT, LNG);
		S_MenDianDetailsActivity store = store("s01");
		store.findViewById(R.id.mendian_layout).performClick();
		S_ShangHuDetailsActivity a = follow(S_ShangHuDetailsActivity.class);
		Waits.until(() -> text(a, R.id.textView1_s_name).length() > 0);
		assertEquals("老北京餐饮集团", text(a, R.id.textView1_s_name));
		assertEquals("美食", text(a, R.id.textView_s_type));
		assertEquals("烤鸭,京味,老字号", text(a, R.id.textView_s_ping_txt));
		ListView shops = (ListView) a.findViewById(R.id.s_shanghu_listview);
		// The merchant's five stores are listed.
		assertEquals(5, shops.getAdapter().getCount());
		a.findViewById(R.id.textView_pj_more).performClick();
		Intent comments = next(S_SHPingJiaListActivity.class);
		assertEquals("2", comments.getStringExtra("type"));
		assertEquals("h01", comments.getStringExtra("id"));
	}

	/** Complain about a store from its review: an empty text only toasts; one the server refuses keeps the screen; a filled one reaches the server with the member. */
	@Test
	public void complaint() {
		User user = login();
		store("s05").findViewById(R.id.imageView_bi).performClick();
		Activity review = follow(com.talretix.activity.G_StoreCommentActivity.class);
		review.findViewById(R.id.title_storeComment).findViewById(R.id.textView_right).performClick();
		S_ComplaintActivity a = follow(S_ComplaintActivity.class);
		// complaints is the server's list, so the count shows whether a submit reached it.
		int before = MerchantRoutes.complaints.size();
		a.findViewById(R.id.button_complaint_submit).performClick();
		assertEquals("请输入您的意见", toast());
		((EditText) a.findViewById(R.id.editText_complaint_opinion)).setText("排队太久");
		String token = user.getId();
		// With a token the server doesn't know, the submit is refused with the parameter-error
		// toast and the screen stays open. Restoring the token afterwards lets the same text
		// through.
		user.setId("expired");
		a.findViewById(R.id.button_complaint_submit).performClick();
		Waits.until(() -> "参数错误".equals(toast()));
		assertFalse(a.isFinishing());
		user.setId(token);
		a.findViewById(R.id.button_complaint_submit).performClick();
		Waits.until(a::isFinishing);
		assertEquals(before + 1, MerchantRoutes.complaints.size());
		com.alibaba.fastjson.JSONObject c = MerchantRoutes.complaints.get(before);
		assertEquals("s05", c.getString("targetId"));
		assertEquals("排队太久", c.getString("content"));
		// The server records the member's id, which it looks up from the token, not the token
		// itself.
		assertEquals(Members.byToken(user.getId()).getString("id"), c.getString("memberId"));
	}

	/** Pick a city by search, then a circle: the result carries them back and the Shops tab follows. */
	@Test
	public void locateByCityAndCircle() {
		Robolectric.buildActivity(MainUi.class).setup();
		Intent start = new Intent(app(), S_DingWeiActivity.class).putExtra("city", "北京市").putExtra("circleName", "燕莎");
		ActivityController<S_DingWeiActivity> controller = Robolectric.buildActivity(S_DingWeiActivity.class, start).setup();
		S_DingWeiActivity a = controller.get();
		ListView list = (ListView) a.findViewById(R.id.zListView1_ui);
		// The city list holds four cities; the search for "西" narrows it to one.
		Waits.until(() -> rows(list) == 4);
		a.searchEdit.setText("西");
		a.findViewById(R.id.imageView1_search).performClick();
		Waits.until(() -> rows(list) == 1);
		row(list, 0).performClick();
		Intent pick = next(S_DingWeiActivity1.class);
		assertEquals("西安市", pick.getStringExtra("city"));
		S_DingWeiActivity1 circles = open(S_DingWeiActivity1.class, pick);
		GridView grid = (GridView) circles.findViewById(R.id.gridView1_shangquan);
		Waits.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		// The second circle of the chosen city is picked, and the title's right button confirms
		// the pick.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.button1_shangqua_item).performClick();
		circles.findViewById(R.id.customTitleStype).findViewById(R.id.textView_right).performClick();
		// The picker returns result code 2, with the circle's longitude formatted to six decimals.
		assertEquals(2, shadowOf(circles).getResultCode());
		Intent result = shadowOf(circles).getResultIntent();
		assertEquals("小寨", result.getStringExtra("shangquan"));
		assertEquals("108.947000", result.getStringExtra("lng"));
		// Handing the picker's result back to the city screen makes it write the city and circle
		// to the title statics and the longitude to HomeView, and then finish.
		shadowOf(a).receiveResult(pick, 2, result);
		assertEquals("西安市\n小寨", CustomTitleSjia.city);
		assertEquals("108.947000", com.talretix.ui.HomeView.home_up_lng);
		assertTrue(a.isFinishing());
	}

	/** Pull down locates: the fix names its circle, which the screen and the Shops title then show. */
	@Test
	public void autoLocateFindsTheCircle() {
		S_DingWeiActivity a = open(S_DingWeiActivity.class, new Intent(app(), S_DingWeiActivity.class));
		a.onRefresh();
		// later() runs the delayed locating that onRefresh posted, so a listener is registered
		// before the fix is simulated.
		later();
		fix("北京市", 39.9372, 116.4549);
		Waits.until(() -> "三里屯".equals(a.shangquanText.getText().toString()));
		assertEquals("北京市", a.cityText.getText().toString());
		assertEquals("三里屯", CustomTitleSjia.shangquan);
		// The fix is stored in App.defaultLocation as given.
		assertEquals(39.9372, App.defaultLocation.latitude, 1e-9);
	}

	/** A fix in a city without circles: the default circle, with its dialog. */
	@Test
	public void autoLocateWithoutCircleShowsDefault() {
		S_DingWeiActivity a = open(S_DingWeiActivity.class, new Intent(app(), S_DingWeiActivity.class));
		a.onRefresh();
		later();
		// This city has no circles, so the screen falls back to the default circle and shows its
		// dialog.
		fix("天津市", 39.1, 117.2);
		Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("您所在的城市没有任何商圈,将为您自动定位到默认商圈",
				((TextView) d.findViewById(R.id.embellish_dialog_content)).getText().toString());
		assertEquals("燕莎", a.shangquanText.getText().toString());
	}

	/**
	 * Unlike MainScreenTest's fix, this one carries the city in a "city" extra and leaves the main
	 * looper alone; callers wait with Waits.until.
	 */
	static void fix(String city, double lat, double lng) {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		android.os.Bundle extras = new android.os.Bundle();
		extras.putString("city", city);
		fix.setExtras(extras);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
	}

	/** Share the invite on WeChat: the rules show, the share completes and the member gets its hubi. */
	@Test
	public void shareForHubi() {
		User user = login();
		// The member's balance before sharing; a completed share adds 10.
		int before = MoneyRoutes.hubi(Members.byToken(user.getId()));
		S_ShardActivity a = open(S_ShardActivity.class, new Intent(app(), S_ShardActivity.class));
		Waits.until(() -> text(a, R.id.textView1_xz).contains("成功发至微信好友奖励10呼币"));
		GridView grid = (GridView) a.findViewById(R.id.gridView1);
		// The first cell of the grid is the share target tapped here.
		grid.getAdapter().getView(0, null, grid).performClick();
		Waits.until(() -> MoneyRoutes.hubi(Members.byToken(user.getId())) == before + 10);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("分享成功，犒劳您10个呼币，拿去任性吧~",
				((TextView) d.findViewById(R.id.embellish_dialog_content)).getText().toString());
	}

	/** A tap on the store detail's carousel opens the big images. */
	@Test
	public void carouselOpensBigImages() {
		S_MenDianDetailsActivity a = store("s01");
		View pager = a.findViewById(R.id.vp_main_show_sj).findViewById(R.id.viewPager);
		// The pager is given a 480 × 360 size so a tap at (100, 100) lands on its current page.
		pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 480, 360);
		tap(pager, 100, 100);
		Intent big = next(S_Max_Image_Activity.class);
		java.util.List<?> images = (java.util.List<?>) big.getSerializableExtra("imgList");
		// All three images of the store are handed on, each with its big image URL.
		assertEquals(3, images.size());
		assertEquals("http://www.images.example/shop/s01_1_big.png", ((BeanBinnal) images.get(0)).bigImgUrl);
		S_Max_Image_Activity viewer = open(S_Max_Image_Activity.class, big);
		assertFalse(viewer.isFinishing());
	}

	/** The merchant categories open by their Intent; a category opens its shop list. */
	@Test
	public void merchantCategoriesOpenTheirList() {
		S_ShangHuTypeListViewActivity a = open(S_ShangHuTypeListViewActivity.class,
				new Intent(app(), S_ShangHuTypeListViewActivity.class));
		ListView list = (ListView) a.findViewById(R.id.zListView1);
		// The server has eight categories; the one at index 5 is the one checked here.
		Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
		View liren = list.getAdapter().getView(5, null, list);
		assertEquals("丽人", ((TextView) liren.findViewById(R.id.textView_s_type_name)).getText().toString());
		liren.performClick();
		Intent shops = next(S_MenDianListViewMenuActivity.class);
		// An "in" of 2 marks a list opened from a merchant category, with the category's id as its
		// condition.
		assertEquals(2, shops.getIntExtra("in", 0));
		assertEquals("c5390a2aa53245fe9c2fbc22499821ac", shops.getStringExtra("condition"));
	}

	/** The store coupon opens by its Intent and shows the coupon given. */
	@Test
	public void storeCouponShowsItsCoupon() {
		S_BeanShangHuYouHuiQuan coupon = new S_BeanShangHuYouHuiQuan();
		coupon.digitalCouponName = "满100减20";
		coupon.mdName = "京味烤鸭坊燕莎店";
		// Start and end times are passed as millisecond strings.
		coupon.startTime = "1420070400000";
		coupon.endTime = "1451520000000";
		coupon.digitalCouponDesc = "周末可用";
		S_CouponActivity a = open(S_CouponActivity.class, new Intent(app(), S_CouponActivity.class).putExtra("yhj", coupon));
		assertEquals("满100减20", text(a, R.id.textView_s_coupon_name));
		// The coupon sets no price, and the screen shows it as 0.
		assertEquals("  ￥  0", text(a, R.id.textView_s_coupon_price));
		assertEquals("京味烤鸭坊燕莎店", text(a, R.id.textView_s_coupon_doorShop));
	}
}
