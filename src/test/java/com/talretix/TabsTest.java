/*
 * Exercises MainUi's Shops (SJView), Mall (JFSCView) and Wallet (WDQBView) pages against the stub
 * server. The tests cover what each page lists, where its title, tiles, cells and items lead, pull
 * to refresh with paging, the offline caches and the looping banner carousels. setUp reuses
 * MainScreenTest's setup, and the tests use its helpers start, page, fix, next, text, toast and
 * wifi, along with Waits.until conditions that poll for the server's answers. The static helpers
 * here log a member in through Members, find a carousel's pager and red dot, click adapter items,
 * and build a pull gesture from touch events.
 */
package com.talretix;

import static com.talretix.MainScreenTest.LAT;
import static com.talretix.MainScreenTest.LNG;
import static com.talretix.MainScreenTest.fix;
import static com.talretix.MainScreenTest.next;
import static com.talretix.MainScreenTest.page;
import static com.talretix.MainScreenTest.start;
import static com.talretix.MainScreenTest.text;
import static com.talretix.MainScreenTest.toast;
import static com.talretix.MainScreenTest.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.talretix.activity.G_CommentActivity;
import com.talretix.activity.G_FavoritesActivity;
import com.talretix.activity.G_InviteFriendActivity;
import com.talretix.activity.G_MessageActivity;
import com.talretix.activity.G_OrderActivity;
import com.talretix.activity.G_OtherActivity;
import com.talretix.activity.Go_CarActivity;
import com.talretix.activity.Go_GoodDetailActivity;
import com.talretix.activity.Go_GoodsCategoryActivity;
import com.talretix.activity.Go_GoodsListActivity;
import com.talretix.activity.LoginActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.S_DingWeiActivity;
import com.talretix.activity.S_MenDianDetailsActivity;
import com.talretix.activity.S_MenDianListViewMenuActivity;
import com.talretix.activity.WDQBHubiHistoryActivity;
import com.talretix.activity.WDQBHubiRankingActivity;
import com.talretix.activity.WDQBMyCardActivity;
import com.talretix.activity.WDQBPaymentHistoryActivity;
import com.talretix.activity.WDQBQuickPaymentActivity;
import com.talretix.bean.User;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.mView.AdvertisementViews;
import com.talretix.mView.AdvertisementViews_Shop;
import com.talretix.server.Members;
import com.talretix.ui.JFSCView;
import com.talretix.ui.SJView;
import com.talretix.ui.WDQBView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Shops, Mall and Wallet tabs, their pull to refresh and banners. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	@Before
	public void setUp() throws Exception {
		// Runs MainScreenTest's setup so both classes start from the same state.
		new MainScreenTest().setUp();
	}

	/** The Shops tab shows the circle of the fix, its banners and its shops nearest first; a shop opens its details. */
	@Test
	public void shopsShowTheCircleOfTheFix() {
		MainUi ui = start().get();
		// The fix comes before the Shops tab is opened, and the list is filled only once the
		// server has answered, hence the wait for an adapter.
		fix(LAT, LNG);
		ui.findViewById(R.id.radio1).performClick();
		SJView sj = page(SJView.class);
		ListView list = (ListView) sj.findViewById(R.id.s_rmtj_list);
		Waits.until(() -> list.getAdapter() != null);
		// The title shows the city and the circle name on two lines.
		assertEquals("北京市\n燕莎", CustomTitleSjia.textView_city_name.getText().toString());
		// The carousel's adapter holds the 3 banners plus 4 extra pages; bannersAdvanceAndLoop
		// shows these 7 pages.
		assertEquals(3 + 4, pager(sj, R.id.vp_main_show_sj).getAdapter().getCount());
		// 8 shops make one page of the circle; a pull up appends the next page to reach 16.
		assertEquals(8, list.getAdapter().getCount());
		// Row 0 is the nearest shop, 76 m away, and a click on it carries its id and that same
		// distance text.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("快乐小吃煎饼铺", text(row, R.id.textView_m_item_name));
		assertEquals("76m", text(row, R.id.textView_m_jl));
		assertEquals("¥12/人", text(row, R.id.textView_money));
		row.performClick();
		Intent details = next(S_MenDianDetailsActivity.class);
		assertEquals("s07", details.getStringExtra("id"));
		assertEquals("76m", details.getStringExtra("addjl"));
	}

	/** Pulling up appends the circle's next page until the last; pulling down reloads the first. */
	@Test
	public void pullUpAppendsPagesAndPullDownReloads() {
		MainUi ui = start().get();
		fix(LAT, LNG);
		ui.findViewById(R.id.radio1).performClick();
		SJView sj = page(SJView.class);
		ListView list = (ListView) sj.findViewById(R.id.s_rmtj_list);
		Waits.until(() -> list.getAdapter() != null);
		PullToRefreshScrollView pull = (PullToRefreshScrollView) sj.findViewById(R.id.pull_refresh_scrollview);

		// A negative dy pulls up from the bottom end, asking for the next page. After each pull
		// the test waits for the scroll to return to 0, so the next gesture starts from rest.
		pull(pull, -300);
		Waits.until(() -> list.getAdapter().getCount() == 16);
		Waits.until(() -> pull.getScrollY() == 0);
		// The second pull up finds no further page: the toast "已加载全部" appears and the count stays
		// 16.
		pull(pull, -300);
		Waits.until(() -> "已加载全部".equals(toast()));
		Waits.until(() -> pull.getScrollY() == 0);
		assertEquals(16, list.getAdapter().getCount());

		// A pull down reloads only the first page, so the count falls from 16 back to 8.
		pull(pull, 300);
		Waits.until(() -> list.getAdapter().getCount() == 8);
		Waits.until(() -> pull.getScrollY() == 0);
	}

	/** The title opens the circle picker, the cart (after login) and the circle's search; the tiles open sorted shop lists. */
	@Test
	public void shopsTitleAndTilesOpenTheirLists() {
		MainUi ui = start().get();
		fix(LAT, LNG);
		ui.findViewById(R.id.radio1).performClick();
		SJView sj = page(SJView.class);
		Waits.until(() -> ((ListView) sj.findViewById(R.id.s_rmtj_list)).getAdapter() != null);

		// The circle picker is given the current circle's name.
		sj.customTitleSjia1.ser_layout.performClick();
		Intent pick = next(S_DingWeiActivity.class);
		assertEquals("燕莎", pick.getStringExtra("circleName"));
		// Logged out, the cart opens LoginActivity with Go_CarActivity as its TO extra.
		sj.customTitleSjia1.imageView2_shop.performClick();
		assertEquals(Go_CarActivity.class, next(LoginActivity.class).getSerializableExtra("TO"));

		// With an empty keyword the search only shows a toast; with a keyword it opens the shop
		// list with the circle's id c01.
		sj.customTitleSjia1.imageView2_search.performClick();
		assertEquals("请输入搜索关键字", toast());
		((EditText) sj.customTitleSjia1.findViewById(R.id.editText1)).setText("烤鸭");
		sj.customTitleSjia1.imageView2_search.performClick();
		Intent search = next(S_MenDianListViewMenuActivity.class);
		assertEquals("烤鸭", search.getStringExtra("search"));
		assertEquals("c01", search.getStringExtra("circleId"));

		sj.findViewById(R.id.hotrmd_Layout).performClick();
		assertEquals("c01", next(S_MenDianListViewMenuActivity.class).getStringExtra("sqId"));
		// The s_layout_l7 tile passes its filter as extras: in 2, a condition key, its type name,
		// sort by createTime, and type_num as the string "6".
		sj.findViewById(R.id.s_layout_l7).performClick();
		Intent tile = next(S_MenDianListViewMenuActivity.class);
		assertEquals(2, tile.getIntExtra("in", -1));
		assertEquals("c01", tile.getStringExtra("circleId"));
		assertEquals("f2a4c440211b4cd79c885f575fbfb803", tile.getStringExtra("condition"));
		assertEquals("新店", tile.getStringExtra("typeName"));
		assertEquals("createTime", tile.getStringExtra("sort"));
		assertEquals("6", tile.getStringExtra("type_num"));
	}

	/** The Mall shows its banners, six hot categories and six hot goods; pull down reloads; offline the caches. */
	@Test
	public void mallShowsBannersCategoriesAndGoods() {
		MainUi ui = start().get();
		JFSCView mall = page(JFSCView.class);
		AdapterView<?> categories = (AdapterView<?>) mall.findViewById(R.id.custom_gv);
		AdapterView<?> goods = (AdapterView<?>) mall.findViewById(R.id.go_main_custom_lv);
		Waits.until(() -> categories.getAdapter() != null && goods.getAdapter() != null
				&& pager(mall, R.id.vp_main_show_go) != null && pager(mall, R.id.vp_main_show_go).getAdapter() != null);
		// 4 banners plus 4 extra pages make 8, laid out as in bannersAdvanceAndLoop.
		assertEquals(4 + 4, pager(mall, R.id.vp_main_show_go).getAdapter().getCount());
		assertEquals(6, categories.getAdapter().getCount());
		assertEquals("生活电器", text(categories.getAdapter().getView(0, null, categories), R.id.tv_category_name));
		assertEquals(6, goods.getAdapter().getCount());
		View item = goods.getAdapter().getView(0, null, goods);
		assertEquals("电热水壶", text(item, R.id.tv_goodsname));
		assertEquals("¥89.00", text(item, R.id.tv_goods_rmb1));
		assertEquals("+30呼币", text(item, R.id.tv_goods_hubi1));
		// The market price is drawn with the strike-through paint flag.
		assertTrue((((TextView) item.findViewById(R.id.market_price_tv)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

		// Setting the hot goods cache to "{}" first lets the wait prove that the pull down rewrote
		// the cache from the server.
		App.cacheManager.saveCache("rmsp_cache", "{}");
		ui.findViewById(R.id.radio2).performClick();
		pull((PullToRefreshScrollView) mall.findViewById(R.id.pull_refresh_scrollview), 300);
		Waits.until(() -> App.cacheManager.loadCache("rmsp_cache").contains("电热水壶"));

		// Offline, a new MainUi still fills the Mall's grid and list, 6 items each, from the
		// caches.
		wifi(false);
		start();
		JFSCView offline = page(JFSCView.class);
		assertEquals(6, ((AdapterView<?>) offline.findViewById(R.id.custom_gv)).getAdapter().getCount());
		assertEquals(6, ((AdapterView<?>) offline.findViewById(R.id.go_main_custom_lv)).getAdapter().getCount());
	}

	/** The Mall's search, cart, categories, a category, a goods and the hot goods bar open their screens. */
	@Test
	public void mallNavigation() {
		start();
		JFSCView mall = page(JFSCView.class);
		AdapterView<?> categories = (AdapterView<?>) mall.findViewById(R.id.custom_gv);
		AdapterView<?> goods = (AdapterView<?>) mall.findViewById(R.id.go_main_custom_lv);
		Waits.until(() -> categories.getAdapter() != null && goods.getAdapter() != null);

		mall.findViewById(R.id.imageView2_right).performClick();
		// An empty keyword only shows the toast; with "耳机" the search opens the goods list with
		// that name.
		assertEquals("请输入搜索快捷字", toast());
		((EditText) mall.findViewById(R.id.et_search)).setText("耳机");
		mall.findViewById(R.id.imageView2_right).performClick();
		assertEquals("耳机", next(Go_GoodsListActivity.class).getStringExtra("goodName"));
		mall.findViewById(R.id.imageView2_right1).performClick();
		assertEquals(Go_CarActivity.class, next(LoginActivity.class).getSerializableExtra("TO"));
		mall.findViewById(R.id.imageView1_left).performClick();
		next(Go_GoodsCategoryActivity.class);
		// Category position 1 carries classifyId 376, and goods position 0 carries goodsId 1001.
		click(categories, 1);
		assertEquals("376", next(Go_GoodsListActivity.class).getStringExtra("classifyId"));
		click(goods, 0);
		assertEquals("1001", next(Go_GoodDetailActivity.class).getStringExtra("goodsId"));
		mall.findViewById(R.id.hotshop_Layout).performClick();
		assertEquals(null, next(Go_GoodsListActivity.class).getExtras());
	}

	/** Logged out the wallet offers the login; logged in it shows the member, money and hubi from the server. */
	@Test
	public void walletHeaderShowsTheMembersMoney() {
		MainUi ui = start().get();
		WDQBView wallet = page(WDQBView.class);
		// Logged out, the header shows the login image and hides the name.
		assertEquals(View.VISIBLE, wallet.findViewById(R.id.im_1).getVisibility());
		assertEquals(View.GONE, wallet.findViewById(R.id.name_tv).getVisibility());
		wallet.findViewById(R.id.im_1).performClick();
		assertEquals(WDQBView.class, next(LoginActivity.class).getSerializableExtra("TO"));

		// a token the server refuses leaves the header as it was
		User stale = new User();
		stale.setId("expired");
		App.currentUser = stale;
		ui.findViewById(R.id.radio3).performClick();
		// Once the progress dialog has closed, the refused request is over and money still reads
		// 0.00.
		Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0.00", text(wallet, R.id.money));

		logIn("13800000019", "128.50", 300);
		// Switching to another tab and back makes the wallet load the header again, this time for
		// the new member.
		ui.findViewById(R.id.radio0).performClick();
		ui.findViewById(R.id.radio3).performClick();
		// On screen the money has the 元 suffix, while the static WDQBView.balance keeps the bare
		// "128.50".
		Waits.until(() -> "128.50元".equals(text(wallet, R.id.money)));
		assertEquals("300", text(wallet, R.id.hb));
		assertEquals("小明", text(wallet, R.id.name_tv));
		assertEquals(View.VISIBLE, wallet.findViewById(R.id.name_tv).getVisibility());
		assertEquals("128.50", WDQBView.balance);
	}

	/** Each wallet cell asks for the login when logged out, and opens its screen when logged in. */
	@Test
	public void walletCellsOpenTheirScreens() {
		MainUi ui = start().get();
		WDQBView wallet = page(WDQBView.class);
		AdapterView<?> grid = (AdapterView<?>) wallet.findViewById(R.id.gridView_wdqb);
		// With no member, cell 4 asks for the login with WDQBView as its TO extra.
		click(grid, 4);
		assertEquals(WDQBView.class, next(LoginActivity.class).getSerializableExtra("TO"));

		logIn("13800000020", "0", 0);
		ui.findViewById(R.id.radio3).performClick();
		// The twelve cells in grid order. The three quick payment cells differ only by TYPE 1, 3
		// and 2; every other cell's TYPE reads 0.
		Class<?>[] screens = { G_OrderActivity.class, Go_CarActivity.class, G_FavoritesActivity.class,
				G_CommentActivity.class, WDQBMyCardActivity.class, WDQBHubiRankingActivity.class,
				WDQBQuickPaymentActivity.class, WDQBQuickPaymentActivity.class, WDQBQuickPaymentActivity.class,
				WDQBPaymentHistoryActivity.class, G_InviteFriendActivity.class, G_OtherActivity.class };
		int[] types = { 0, 0, 0, 0, 0, 0, 1, 3, 2, 0, 0, 0 };
		for (int i = 0; i < screens.length; i++) {
			click(grid, i);
			Intent cell = next(screens[i].asSubclass(Activity.class));
			assertEquals(types[i], cell.getIntExtra("TYPE", 0));
		}
		// Views outside the grid open their own screens as well.
		wallet.findViewById(R.id.imageview1).performClick();
		next(G_OtherActivity.class);
		wallet.findViewById(R.id.xiaoxi_iv).performClick();
		next(G_MessageActivity.class);
		wallet.findViewById(R.id.layout_money).performClick();
		next(WDQBPaymentHistoryActivity.class);
		wallet.findViewById(R.id.layout_hb).performClick();
		next(WDQBHubiHistoryActivity.class);
	}

	/** Both carousels advance by themselves with their dots; past either end they loop. */
	@Test
	public void bannersAdvanceAndLoop() {
		start();
		fix(LAT, LNG);
		SJView sj = page(SJView.class);
		JFSCView mall = page(JFSCView.class);
		Waits.until(() -> pager(sj, R.id.vp_main_show_sj) != null && pager(mall, R.id.vp_main_show_go) != null);
		ViewPager shops = pager(sj, R.id.vp_main_show_sj), goods = pager(mall, R.id.vp_main_show_go);
		// The shop carousel opens on page 2, which in [1 2 0 1 2 0 1] is banner 0, so dot 0 is
		// red. One automatic step to page 3 turns dot 1 red on both carousels.
		assertEquals(2, shops.getCurrentItem());
		assertEquals(0, redDot(sj, R.id.vp_main_show_sj));
		Waits.until(() -> shops.getCurrentItem() == 3 && goods.getCurrentItem() == 3);
		assertEquals(1, redDot(sj, R.id.vp_main_show_sj));
		assertEquals(1, redDot(mall, R.id.vp_main_show_go));

		// 3 banners: pages [1 2 0 1 2 0 1]; the copy at either end jumps to its banner's own page
		shops.setCurrentItem(6, false);
		assertEquals(3, shops.getCurrentItem());
		assertEquals(1, redDot(sj, R.id.vp_main_show_sj));
		shops.setCurrentItem(1, false);
		assertEquals(2, redDot(sj, R.id.vp_main_show_sj));
		shops.setCurrentItem(0, false);
		assertEquals(3, shops.getCurrentItem());
		// 4 banners: pages [2 3 0 1 2 3 0 1]
		goods.setCurrentItem(7, false);
		assertEquals(3, goods.getCurrentItem());
		goods.setCurrentItem(5, false);
		assertEquals(3, redDot(mall, R.id.vp_main_show_go));
	}

	/** A member logged in with that money and hubi, as App.currentUser. */
	static void logIn(String phone, String money, int hubi) {
		// The same password digest is used to add and to log in. The token Members.login returns
		// becomes the user's id, and the member record's nickname, money and hubi are what the
		// wallet shows.
		JSONObject m = Members.add(phone, "e10adc3949ba59abbe56e057f20f883e");
		m.put("nickName", "小明");
		m.put("money", money);
		m.put("hubi", hubi);
		User u = new User();
		u.setId(Members.login(phone, "e10adc3949ba59abbe56e057f20f883e"));
		u.setMemberNickname("小明");
		u.setMemberNo(m.getString("memberNo"));
		App.currentUser = u;
	}

	/** The carousel's pager inside a tab page, once it is filled. */
	static ViewPager pager(View page, int carouselId) {
		// Both tab pages use the same pager id, so the pager is looked up inside its carousel. It
		// is null until the carousel is filled, which the waits rely on.
		return (ViewPager) page.findViewById(carouselId).findViewById(R.id.viewPager);
	}

	/** The index of the carousel's red dot. */
	static int redDot(View page, int carouselId) {
		ViewGroup dots = (ViewGroup) page.findViewById(carouselId).findViewById(R.id.linearLayout_dot);
		// -1 means no dot is red; if several were red, the last one would win.
		int red = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.dot_red) {
				red = i;
			}
		}
		return red;
	}

	static void click(AdapterView<?> grid, int position) {
		// A fresh item view is built for the position, which also serves as the item id, so
		// handlers that read the clicked view get one bound to that position.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	/** A finger pulling the view by DY pixels (down when positive) from the nearer end of its content. */
	static void pull(PullToRefreshScrollView pull, int dy) {
		// First scrolls the content to the end the gesture starts from: the top for a pull down,
		// far past the bottom for a pull up, which the ScrollView clamps to its end.
		ScrollView scroll = pull.getRefreshableView();
		scroll.scrollTo(0, dy > 0 ? 0 : Integer.MAX_VALUE / 2);
		float y = dy > 0 ? 10 : scroll.getHeight() - 10;
		int slop = android.view.ViewConfiguration.get(pull.getContext()).getScaledTouchSlop();
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
		// The first move goes just past the touch slop so the gesture counts as a drag. The second
		// move reaches the full distance, e.g. dy -300 from height - 10 ends 300 px higher.
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y + Integer.signum(dy) * (slop + 1), 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y + dy, 0));
	}
}
