/*
 * Exercises the goods screens under Robolectric against StubServer, and supplies the helpers
 * CartTest imports for logging in, opening screens and reading views, toasts and started intents.
 * Each test builds its screens with open, waits for server answers with Waits.until, then checks
 * both the views and server records such as a member's cart, collects and GoodsRoutes.critics.
 * Lists built on ZListView are read through rows, which strips the header and footer so that
 * counts and positions cover data rows only. The critics list is shared across tests, so the test
 * that adds to it removes the addition again.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talretix.activity.Go_CarActivity;
import com.talretix.activity.Go_CommentActivity;
import com.talretix.activity.Go_GoodDetailActivity;
import com.talretix.activity.Go_GoodsCategoryActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.Go_GoodsListActivity;
import com.talretix.activity.Go_WriteCommentActivity;
import com.talretix.activity.LoginActivity;
import com.talretix.bean.G_GoodsComment;
import com.talretix.bean.User;
import com.talretix.custom.ZListView;
import com.talretix.server.CartRoutes;
import com.talretix.server.GoodsRoutes;
import com.talretix.server.Members;
import com.talretix.server.StubServer;
import com.talretix.utils.MD5Util;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points mall goods: list, categories, detail, cart, collect, comments. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

	/**
	 * Counts calls to logIn; since it only grows, each phone number made here differs from the
	 * ones before it.
	 */
	private static int phones = 0;

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@Before
	public void online() {
		StartApp.onWifi(RuntimeEnvironment.getApplication());
	}

	@After
	public void logOut() {
		App.currentUser = null;
	}

	/** A new member of the stand-in server, logged in as the app's User (its id is the token). */
	static JSONObject logIn(String phonePrefix) {
		// E.g. prefix "1371" on the first call gives "13710001"; the counter fills four digits, so
		// the number keeps its length up to 9999 calls.
		String phone = phonePrefix + String.format("%04d", ++phones);
		// Registers and then logs in with the same MD5 hash, so the login matches this new phone.
		Members.add(phone, MD5Util.getMD5String("123456"));
		User user = new User();
		user.setId(Members.login(phone, MD5Util.getMD5String("123456")));
		user.setTelNumber(phone);
		user.setMemberNickname("王小二");
		App.currentUser = user;
		// Returns the member's server record for the test to read and extend.
		return Members.find(phone);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the screen from create through to visible, so its first requests are
		// already under way when this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent intent(Class<?> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras come in key-value pairs; an odd count throws on the missing value.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	/** The adapter of a list, without the header and footer a ZListView adds. */
	static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String toast() {
		// Reads R.id.message inside the latest toast's view; with no toast yet it returns null.
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	static Intent next(Activity a) {
		// Takes the intent off Robolectric's started-activity queue, so a second call returns the
		// one after it, or null; waits that must not consume it use peekNextStartedActivity
		// instead.
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Builds a fresh view for each adapter position rather than reading laid-out children, so rows
	 * off screen still count.
	 */
	private static List<String> names(ListView list) {
		List<String> out = new ArrayList<String>();
		ListAdapter a = rows(list);
		for (int i = 0; i < a.getCount(); i++) {
			out.add(text(a.getView(i, null, list), R.id.tv_goodsname));
		}
		return out;
	}

	@Test
	public void goodsListLoadsPageByPageToTheEndAndARowOpensItsDetail() {
		Go_GoodsListActivity a = open(Go_GoodsListActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.lv_goods);
		Waits.until(() -> list.getAdapter() != null && rows(list).getCount() == 8);
		View row = rows(list).getView(0, null, list);
		assertEquals("电热水壶", text(row, R.id.tv_goodsname));
		assertEquals("¥ 89.00", text(row, R.id.tv_goods_rmb1));
		assertEquals("+30呼币", text(row, R.id.tv_goods_hubi1));

		((ZListView) list).mFooterView.performClick();
		Waits.until(() -> rows(list).getCount() == 16);
		((ZListView) list).mFooterView.performClick();
		Waits.until(() -> rows(list).getCount() == 21);
		((ZListView) list).mFooterView.performClick();
		Waits.until(() -> "未查询到更多数据".equals(toast()));
		assertEquals(21, rows(list).getCount());

		list.performItemClick(list, 3, 3);
		Intent detail = next(a);
		assertEquals(Go_GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1003", detail.getStringExtra("goodsId"));
	}

	@Test
	public void categoryTileSortTilesAndSearchPickTheirGoods() {
		// Category 376 holds four goods; the tiles then reorder or replace the same list in place.
		Go_GoodsListActivity a = open(Go_GoodsListActivity.class,
				intent(Go_GoodsListActivity.class, "classifyId", "376", "classifyName", "3C数码"));
		ListView list = (ListView) a.findViewById(R.id.lv_goods);
		Waits.until(() -> list.getAdapter() != null && rows(list).getCount() == 4);
		assertEquals("[蓝牙耳机, 移动电源, 智能手环, 机械键盘]", names(list).toString());

		// layout_filter1 reorders the same four goods.
		a.findViewById(R.id.layout_filter1).performClick();
		Waits.until(() -> names(list).get(0).equals("移动电源"));
		assertEquals("[移动电源, 智能手环, 蓝牙耳机, 机械键盘]", names(list).toString());

		// relativeLayout_5 replaces them with three other goods.
		a.findViewById(R.id.relativeLayout_5).performClick();
		Waits.until(() -> names(list).get(0).equals("橄榄油"));
		assertEquals("[橄榄油, 坚果礼盒, 绿茶]", names(list).toString());

		// A goodName extra in place of a category makes the list a name search.
		Go_GoodsListActivity search = open(Go_GoodsListActivity.class,
				intent(Go_GoodsListActivity.class, "goodName", "耳机"));
		ListView found = (ListView) search.findViewById(R.id.lv_goods);
		Waits.until(() -> found.getAdapter() != null && rows(found).getCount() == 1);
		assertEquals("[蓝牙耳机]", names(found).toString());
	}

	@Test
	public void categoryListOpensTheGoodsOfTheCategoryTapped() {
		// Seven categories load; row 1 opens the goods list titled with that category's name, and
		// the back icon starts MainUi.
		Go_GoodsCategoryActivity a = open(Go_GoodsCategoryActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.zlv_goods_category);
		Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
		assertEquals("3C数码", text(list.getAdapter().getView(1, null, list), R.id.tv_category));

		list.performItemClick(list, 1, 1);
		Intent goods = next(a);
		assertEquals(Go_GoodsListActivity.class.getName(), goods.getComponent().getClassName());
		Go_GoodsListActivity shown = open(Go_GoodsListActivity.class, goods);
		ListView rows = (ListView) shown.findViewById(R.id.lv_goods);
		Waits.until(() -> rows.getAdapter() != null && rows(rows).getCount() == 4);
		assertEquals("3C数码", ((TextView) shown.findViewById(R.id.textView_title)).getText().toString());

		a.findViewById(R.id.imageView1_left).performClick();
		assertEquals(MainUi.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void detailShowsPriceRatingAndTheLatestTwoCommentsMasked() {
		Go_GoodDetailActivity a = open(Go_GoodDetailActivity.class, intent(Go_GoodDetailActivity.class, "goodsId", "1001"));
		TextView price = (TextView) a.findViewById(R.id.tv_price1);
		Waits.until(() -> price.getText().length() > 0);
		assertEquals("¥89.00元+30呼币", price.getText().toString());
		assertEquals("电热水壶(生活电器)", text(a.getWindow().getDecorView(), R.id.tv_goods_name));
		// The rating is rounded because a RatingBar reports a float.
		assertEquals(4, Math.round(((RatingBar) a.findViewById(R.id.rb_star_num)).getRating()));
		assertEquals("1.7升 不锈钢内胆", text(a.getWindow().getDecorView(), R.id.tv_des));
		// the banner shows the goods' own rolling images
		Waits.until(() -> ImageLoader.getInstance().getMemoryCache().keys().stream()
				.anyMatch(k -> k.startsWith("http://www.shop.example/app/images/goods/1001_1.jpg")));
		ListView comments = (ListView) a.findViewById(R.id.cus_lv);
		assertEquals(2, comments.getAdapter().getCount());
		String name = text(comments.getAdapter().getView(0, null, comments), R.id.tv_custom_name);
		// Only the two latest comments are shown, each name masked to one character plus "**",
		// which the regex checks.
		assertTrue(name, name.matches(".\\*\\*"));

		// Tapping a comment opens the full comment list for the same goods.
		comments.performItemClick(comments, 0, 0);
		Intent all = next(a);
		assertEquals(Go_CommentActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("1001", all.getStringExtra("goodsId"));
	}

	/** A comment whose author has no name shows "**", in the detail's latest comments and in the list. */
	@Test
	public void aCommentWithoutANameShowsMasked() {
		// Copies an existing critic so every field the screens read is present, then blanks the
		// nickname; the current time makes it the newest, so it is row 0 in both lists.
		JSONObject nameless = new JSONObject(GoodsRoutes.critics.get(0));
		nameless.put("id", "C-nameless");
		nameless.put("criticGoodsId", "1003");
		nameless.put("criticNickname", "");
		nameless.put("criticTime", String.valueOf(System.currentTimeMillis()));
		GoodsRoutes.critics.add(nameless);
		// The finally removes it from the shared critics list even when an assertion fails, so
		// later tests see the list as it was.
		try {
			Go_GoodDetailActivity a = open(Go_GoodDetailActivity.class, intent(Go_GoodDetailActivity.class, "goodsId", "1003"));
			ListView latest = (ListView) a.findViewById(R.id.cus_lv);
			Waits.until(() -> latest.getAdapter() != null && latest.getAdapter().getCount() > 0);
			assertEquals("**", text(latest.getAdapter().getView(0, null, latest), R.id.tv_custom_name));
			Go_CommentActivity all = open(Go_CommentActivity.class, intent(Go_CommentActivity.class, "goodsId", "1003"));
			ListView list = (ListView) all.findViewById(R.id.zlv_comment);
			Waits.until(() -> list.getAdapter() != null && rows(list).getCount() > 0);
			assertEquals("**", text(rows(list).getView(0, null, list), R.id.tv_custom_name));
		} finally {
			GoodsRoutes.critics.remove(nameless);
		}
	}

	@Test
	public void addToCartNeedsLoginThenShowsTheDialogAndTheCartHoldsIt() {
		Go_GoodDetailActivity guest = open(Go_GoodDetailActivity.class, intent(Go_GoodDetailActivity.class, "goodsId", "1005"));
		// As a guest, add-to-cart starts the login screen instead.
		guest.findViewById(R.id.tv_buy_now).performClick();
		assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());

		JSONObject member = logIn("1391");
		Go_GoodDetailActivity a = open(Go_GoodDetailActivity.class, intent(Go_GoodDetailActivity.class, "goodsId", "1005"));
		// Logged in, the tap adds one unit of 1005 to the server cart and shows the dialog; the
		// cart icon imageView2_right then starts the cart screen.
		a.findViewById(R.id.tv_buy_now).performClick();
		Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("商品已成功放入购物车", text(dialog.getWindow().getDecorView(), R.id.count_down_dialog_title));
		assertEquals("去购物车结算", text(dialog.getWindow().getDecorView(), R.id.count_down_dialog_content));
		assertEquals("1005", CartRoutes.cart(member).getJSONObject(0).getString("id"));
		assertEquals("1", CartRoutes.cart(member).getJSONObject(0).getString("goodsNum"));

		a.findViewById(R.id.imageView2_right).performClick();
		assertEquals(Go_CarActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void collectThenCancelFollowsOnTheServer() {
		JSONObject member = logIn("1392");
		Go_GoodDetailActivity a = open(Go_GoodDetailActivity.class, intent(Go_GoodDetailActivity.class, "goodsId", "1002"));
		TextView price = (TextView) a.findViewById(R.id.tv_price1);
		// A shown price marks the detail as loaded; the collect tap waits for it.
		Waits.until(() -> price.getText().length() > 0);
		a.findViewById(R.id.tv_collect).performClick();
		Waits.until(() -> "收藏成功".equals(toast()));
		assertEquals("1002", GoodsRoutes.collects(member).getJSONObject(0).getString("id"));

		// A new detail screen reads the collected state from the server, so the same button now
		// cancels.
		Go_GoodDetailActivity again = open(Go_GoodDetailActivity.class, intent(Go_GoodDetailActivity.class, "goodsId", "1002"));
		TextView price2 = (TextView) again.findViewById(R.id.tv_price1);
		Waits.until(() -> price2.getText().length() > 0);
		again.findViewById(R.id.tv_collect).performClick();
		Waits.until(() -> "已取消收藏".equals(toast()));
		assertTrue(GoodsRoutes.collects(member).isEmpty());
	}

	@Test
	public void commentsLoadByPagesAndARefreshRepeatsNone() {
		Go_CommentActivity a = open(Go_CommentActivity.class, intent(Go_CommentActivity.class, "goodsId", "1001"));
		ListView list = (ListView) a.findViewById(R.id.zlv_comment);
		int all = 0;
		// Counts the server's comments for 1001; more than 8 are needed for a second page, and one
		// footer tap must then reach the total, so all of them fit in two pages.
		for (JSONObject c : GoodsRoutes.critics) {
			all += c.getString("criticGoodsId").equals("1001") ? 1 : 0;
		}
		assertTrue(all > 8);
		Waits.until(() -> list.getAdapter() != null && rows(list).getCount() == 8);
		((ZListView) list).mFooterView.performClick();
		int total = all;
		Waits.until(() -> rows(list).getCount() == total);

		// A refresh restarts from page 1: the list drops back to 8 instead of adding them again,
		// and paging reaches the same total, so no comment is repeated.
		a.onRefresh();
		// Idles three seconds of looper time so delayed work from the refresh has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Waits.until(() -> rows(list).getCount() == 8);
		((ZListView) list).mFooterView.performClick();
		Waits.until(() -> rows(list).getCount() == total);
		assertEquals(total, rows(list).getCount());
	}

	@Test
	public void writeCommentChecksStarsAndTextThenShowsInTheComments() {
		logIn("1393");
		Go_WriteCommentActivity a = open(Go_WriteCommentActivity.class, intent(Go_WriteCommentActivity.class,
				"goodsId", "1006", "goodsName", "空气净化器", "logoImagUrl", ""));
		// The star check comes before the text check: with neither given, the star toast shows.
		a.findViewById(R.id.bt_done).performClick();
		assertEquals("请给出星级评价", toast());
		((RatingBar) a.findViewById(R.id.rb_comment_star)).setRating(2);
		a.findViewById(R.id.bt_done).performClick();
		assertEquals("请输入评价内容", toast());
		((EditText) a.findViewById(R.id.et_comment)).setText("滤网好用，噪音小");
		a.findViewById(R.id.bt_done).performClick();
		Waits.until(() -> a.isFinishing());
		assertEquals("感谢您的评论！", toast());

		Go_CommentActivity list = open(Go_CommentActivity.class, intent(Go_CommentActivity.class, "goodsId", "1006"));
		ListView rows = (ListView) list.findViewById(R.id.zlv_comment);
		Waits.until(() -> rows.getAdapter() != null && rows(rows).getCount() > 0);
		// The nickname of logIn's user is masked to its first character plus "**".
		View first = rows(rows).getView(0, null, rows);
		assertEquals("滤网好用，噪音小", text(first, R.id.tv_comment_content));
		assertEquals("王**", text(first, R.id.tv_custom_name));
		assertEquals(2, Math.round(((RatingBar) first.findViewById(R.id.rb_comment_star_num)).getRating()));

		// The new comment is the last critic on the server; passing it as a G_GoodsComment under
		// goodsComment opens the screen in edit mode with its own title.
		JSONObject written = GoodsRoutes.critics.get(GoodsRoutes.critics.size() - 1);
		G_GoodsComment mine = new G_GoodsComment();
		mine.setId(written.getString("id"));
		mine.setCriticGoodsId("1006");
		mine.setGoodsName("空气净化器");
		mine.setStarNums(2);
		mine.setCriticContent("滤网好用，噪音小");
		Intent edit = intent(Go_WriteCommentActivity.class);
		edit.putExtra("goodsComment", mine);
		Go_WriteCommentActivity b = open(Go_WriteCommentActivity.class, edit);
		assertEquals("修改评价", text(b.getWindow().getDecorView(), R.id.textView_title));
		((EditText) b.findViewById(R.id.et_comment)).setText("用了一个月，还是很好");
		b.findViewById(R.id.bt_done).performClick();
		// Saving an edit changes the server record and hands the edited comment back as the result
		// extra altered.
		Waits.until(() -> b.isFinishing());
		assertEquals("用了一个月，还是很好", written.getString("criticContent"));
		G_GoodsComment altered = (G_GoodsComment) shadowOf(b).getResultIntent().getSerializableExtra("altered");
		assertEquals("用了一个月，还是很好", altered.getCriticContent());
	}
}
