/*
 * Robolectric tests that drive the member screens (address book, favourites, store reviews and
 * coupons) against an in-process stub server, logging a member in directly through the server's
 * member store instead of the login screen. Each test starts a screen with Robolectric, acts on
 * its views, and checks both the views and the member's JSON record held by the stub. Screens that
 * start other screens are chained by hand: the started Intent is picked up with nextActivity, the
 * next screen is built from it, and its result is fed back with receiveResult. The static helpers
 * share the Robolectric application, the latest toast and dialog, and App.currentUser.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.G_AddressActivity;
import com.talretix.activity.G_AlterAddressActivity;
import com.talretix.activity.G_CommentActivity;
import com.talretix.activity.G_CouponActivity;
import com.talretix.activity.G_CouponDetailActivity;
import com.talretix.activity.G_FavoritesActivity;
import com.talretix.activity.G_OtherActivity;
import com.talretix.activity.G_StoreCommentActivity;
import com.talretix.activity.S_MenDianDetailsActivity;
import com.talretix.bean.G_StoreComment;
import com.talretix.bean.User;
import com.talretix.server.GoodsRoutes;
import com.talretix.server.Members;
import com.talretix.server.StubServer;
import com.talretix.utils.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address book, favourites, my reviews and the store review, my coupons. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/** The member orders.json and coupons.json seed. */
	static final String SEED_PHONE = "13800138000";
	/**
	 * Counter behind newPhone; being static, it keeps counting across the tests of one run, so
	 * every fresh member gets a number no earlier test used.
	 */
	static int phones;

	/**
	 * Runs before every test, so each test begins with StubServer.start and StartApp.onWifi
	 * already called.
	 */
	@Before
	public void setUp() throws Exception {
		StubServer.start();
		StartApp.onWifi(RuntimeEnvironment.getApplication());
	}

	/** From account management: add two addresses, make the second the default (it goes first), delete the other after the confirm. */
	@Test
	public void addressBookAddsEditsSetsTheDefaultAndDeletes() {
		// A fresh number gives a member with no addresses, which the empty-list toast below relies
		// on.
		JSONObject m = login(newPhone());
		// Tapping the address entry only records a started Intent; the address screen is then
		// built from that Intent, as the system would.
		Robolectric.buildActivity(G_OtherActivity.class).setup().get().findViewById(R.id.layout_other_take).performClick();
		ActivityController<G_AddressActivity> screen = Robolectric.buildActivity(G_AddressActivity.class, nextActivity()).setup();
		G_AddressActivity list = screen.get();
		Waits.until(() -> "暂无收货地址".equals(toast()));
		list.findViewById(R.id.textView_right).performClick();
		save(list, nextActivity(), "张三", "13912345678", "朝阳区亮马桥路1号", false);
		// m is the member record on the stub, so the id is read from the server side, not from the
		// list.
		String firstId = m.getJSONArray("addresses").getJSONObject(0).getString("id");
		// the place-order screen finds the chosen address under this key
		assertEquals(firstId, list.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("AddressId" + App.currentUser.getTelNumber(), ""));
		list.findViewById(R.id.textView_right).performClick();
		save(list, nextActivity(), "李四", "13912345679", "海淀区中关村2号", false);

		ListView lv = (ListView) list.findViewById(R.id.listView_alterAddress);
		// Row 0 is the default address and its delete button is hidden, so the default can only be
		// removed by making another one default first.
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.button_alterAddress_item_delete).getVisibility());
		assertEquals("其他地址", text(row(lv, 1), R.id.textView_alterAddress_item_title));
		row(lv, 1).findViewById(R.id.button_alterAddress_item_alter).performClick();
		// Saving the second address with the default box ticked moves it to row 0 and the first
		// address to row 1.
		save(list, nextActivity(), "李四", "13912345679", "海淀区中关村3号", true);
		assertEquals("海淀区中关村3号", text(row(lv, 0), R.id.textView_alterAddress_item_addressee));
		assertEquals("朝阳区亮马桥路1号", text(row(lv, 1), R.id.textView_alterAddress_item_addressee));

		// Deletion goes to the server only after the confirm dialog is accepted.
		row(lv, 1).findViewById(R.id.button_alterAddress_item_delete).performClick();
		confirm();
		Waits.until(() -> lv.getAdapter().getCount() == 1);
		JSONArray held = m.getJSONArray("addresses");
		assertEquals(1, held.size());
		assertEquals("1", held.getJSONObject(0).getString("isDefault"));
		assertEquals("海淀区中关村3号", held.getJSONObject(0).getString("goodsReceiveAddress"));
		// defaultAddr on the current user is checked only after pause, so the value is expected to
		// be in place once the screen has paused.
		screen.pause();
		assertEquals("海淀区中关村3号", App.currentUser.getDefaultAddr());
	}

	/** Each field is checked in turn before anything is sent; ten addresses are the most. */
	@Test
	public void addressFieldsAreCheckedAndTenIsTheMost() {
		JSONObject m = login(newPhone());
		G_AlterAddressActivity edit = Robolectric.buildActivity(G_AlterAddressActivity.class).setup().get();
		// Each case fixes the field the previous one failed on, so every toast is the first check
		// that fails; the last address is 76 copies of one character, one past the 75 limit.
		String[][] cases = { { "", "", "", "收件人不能为空" }, { "张", "", "", "收件人姓名应在2-15个字符之间" },
				{ "张三", "", "", "手机号码不能为空" }, { "张三", "16912345678", "", "手机号码格式不正确" },
				{ "张三", "13912345678", "", "收件人地址不能为空" },
				{ "张三", "13912345678", new String(new char[76]).replace('\0', '路'), "收件人地址最多支持75字" } };
		for (String[] c : cases) {
			fill(edit, c[0], c[1], c[2]);
			edit.findViewById(R.id.button_address_complete).performClick();
			assertEquals(c[3], toast());
		}
		// No address was stored, showing that none of the rejected forms reached the server.
		assertNull(m.getJSONArray("addresses"));

		// Ten addresses are written straight into the member record, the first marked default, to
		// reach the limit without going through the form.
		JSONArray ten = new JSONArray();
		for (int i = 0; i < 10; i++) {
			ten.add(JSONObject.parseObject("{id:'a" + i + "',isDefault:'" + (i == 0 ? 1 : 0) + "',goodsReceiveAddress:'路" + i + "'}"));
		}
		m.put("addresses", ten);
		G_AddressActivity list = Robolectric.buildActivity(G_AddressActivity.class).setup().get();
		// The add button's limit check needs the loaded list, so the test waits for the adapter
		// first.
		Waits.until(() -> ((ListView) list.findViewById(R.id.listView_alterAddress)).getAdapter() != null);
		list.findViewById(R.id.textView_right).performClick();
		assertEquals("最多只能预存10条收货地址", toast());
		// The limit toast replaces the form: no edit screen is started.
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	/** The stores and goods collected; open a store, cancel one, tick two goods and cancel them. */
	@Test
	public void favouritesOpenCancelOneAndCancelSeveral() {
		JSONObject m = login(newPhone());
		// Type "0" entries are stores and type "1" entries are goods; each collectId is "F" plus
		// the item id.
		for (String[] c : new String[][] { { "0", "s01" }, { "0", "s02" }, { "1", "1001" }, { "1", "1002" } }) {
			JSONObject f = new JSONObject();
			f.put("type", c[0]);
			f.put("id", c[1]);
			f.put("collectId", "F" + c[1]);
			GoodsRoutes.collects(m).add(f);
		}
		G_FavoritesActivity a = Robolectric.buildActivity(G_FavoritesActivity.class).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listView_favoriteList);
		// The adapter count includes header and footer views, so two data rows means the store tab
		// shows exactly the two stores.
		Waits.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2 + lv.getHeaderViewsCount()
				+ lv.getFooterViewsCount());
		assertEquals("老北京炸酱面大王", text(row(lv, 0), R.id.textView_storeFavorite_name));
		// Item positions count headers, so data row 1 is clicked at 1 plus the header count; that
		// row carries store s01.
		lv.performItemClick(row(lv, 1), 1 + lv.getHeaderViewsCount(), 0);
		Intent detail = nextActivity();
		assertEquals(S_MenDianDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("s01", detail.getStringExtra("id"));

		// Cancelling row 0 takes effect after the confirm, and the remaining store then moves up
		// to row 0.
		row(lv, 0).findViewById(R.id.imageView_storeFavorite_cancel).performClick();
		confirm();
		Waits.until(() -> "取消收藏成功！".equals(toast()));
		assertEquals("京味烤鸭坊燕莎店", text(row(lv, 0), R.id.textView_storeFavorite_name));

		// Switching to the goods tab reloads the same ListView with the two goods entries.
		a.findViewById(R.id.textView_favoriteList_title_goods).performClick();
		Waits.until(() -> lv.getAdapter().getCount() == 2 + lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		((CheckBox) row(lv, 0).findViewById(R.id.checkBox_goodsFavorite_delete)).setChecked(true);
		row(lv, 1).findViewById(R.id.layout_goodsFavorite_delete).performClick();
		a.findViewById(R.id.textView_right).performClick();
		confirm();
		Waits.until(() -> lv.getAdapter().getCount() == lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		// Only the store s01 is left on the server after one store and both goods were cancelled.
		assertEquals(1, GoodsRoutes.collects(m).size());
		assertEquals("s01", GoodsRoutes.collects(m).getJSONObject(0).getString("id"));
	}

	/** A store review written from the store, then edited from my reviews: the edit shows in the list. */
	@Test
	public void storeReviewWrittenThenEditedShowsInMyReviews() {
		login(newPhone());
		G_StoreComment store = new G_StoreComment();
		// An empty id makes this a new review rather than an edit.
		store.setId("");
		store.setDoorshopId("s03");
		store.setShopname("丽人坊燕莎店");
		store.setHouseholdId("h02");
		G_StoreCommentActivity write = review(store, "1", 4, "88", "剪得很好");
		// The screen finishing is the sign that the review was accepted and sent.
		Waits.until(write::isFinishing);

		G_CommentActivity list = Robolectric.buildActivity(G_CommentActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.listView_commentList);
		Waits.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount());
		assertEquals("丽人坊燕莎店", text(row(lv, 0), R.id.textView_storeCommentList_store));
		assertEquals("剪得很好", text(row(lv, 0), R.id.textView_storeCommentList_content));

		// The edit link starts the review screen with the saved values, which is why the price
		// field reads 88.
		row(lv, 0).findViewById(R.id.textView_storeCommentList_alter).performClick();
		Intent edit = nextActivity();
		G_StoreCommentActivity alter = Robolectric.buildActivity(G_StoreCommentActivity.class, edit).setup().get();
		assertEquals("88", ((EditText) alter.findViewById(R.id.editText_storeComment_avgprice)).getText().toString());
		((EditText) alter.findViewById(R.id.editText_storeComment_comment)).setText("剪得很好，还会再来");
		alter.findViewById(R.id.button_storeComment_complete).performClick();
		Waits.until(alter::isFinishing);
		// Handing the edit screen's result back updates the row in place, before any reload.
		shadowOf(list).receiveResult(edit, shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
		assertEquals("剪得很好，还会再来", text(row(lv, 0), R.id.textView_storeCommentList_content));

		// A refresh reloads from the server, proving the edit was stored and not only shown.
		list.onRefresh();
		Waits.until(() -> "剪得很好，还会再来".equals(text(row(lv, 0), R.id.textView_storeCommentList_content)));
	}

	/** Each rating must be given, the price and the text filled, the price at most 4 digits and 2 decimals. */
	@Test
	public void storeReviewChecksRatingsPriceAndText() {
		login(newPhone());
		G_StoreComment store = new G_StoreComment();
		store.setDoorshopId("s01");
		// Cases in order: no rating, no price, whitespace-only text, five integer digits, three
		// decimals, and five integer digits with a decimal.
		Object[][] cases = { { 0, "50", "好", "请对环境做出评分" }, { 3, "", "好", "请输入人均消费" },
				{ 3, "50", " ", "请输入您的评价内容" }, { 3, "12345", "好", "人均消费超出范围" },
				{ 3, "1.234", "好", "人均消费超出范围" }, { 3, "12345.6", "好", "人均消费超出范围" } };
		for (Object[] c : cases) {
			G_StoreCommentActivity a = review(store, "1", (Integer) c[0], (String) c[1], (String) c[2]);
			assertEquals(c[3], toast());
			// A rejected review keeps its screen open.
			assertFalse(a.isFinishing());
		}
	}

	/** The seeded member's coupons with their states; a coupon opens its detail. */
	@Test
	public void couponsShowTheirStatesAndOpenTheDetail() {
		// Only the seed member has coupons, one in each of the four states checked below.
		login(SEED_PHONE);
		G_CouponActivity a = Robolectric.buildActivity(G_CouponActivity.class).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listView_coupon);
		Waits.until(() -> lv.getAdapter() != null);
		String[] states = { "有效", "未开始", "无效", "已使用" };
		assertEquals(states.length, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
		for (int i = 0; i < states.length; i++) {
			assertEquals(states[i], text(row(lv, i), R.id.textView_coupon_available));
		}
		// Row 1 is the coupon not yet started; its detail screen shows the same state.
		lv.performItemClick(row(lv, 1), 1 + lv.getHeaderViewsCount(), 0);
		Intent next = nextActivity();
		assertEquals(G_CouponDetailActivity.class.getName(), next.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(G_CouponDetailActivity.class, next).setup().get();
		assertEquals("DC20250002", ((TextView) detail.findViewById(R.id.textView_couponDetail_code)).getText().toString());
		assertEquals("未开始", ((TextView) detail.findViewById(R.id.textView_couponDetail_available)).getText().toString());
		assertEquals("星光影城燕莎店", ((TextView) detail.findViewById(R.id.textView_couponDetail_store)).getText().toString());
	}

	/** The activity the app started last, its Intent as the system hands it over (parcelled). */
	static Intent nextActivity() {
		// Throws if nothing was started since the last call, as getNextStartedActivity then gives
		// null; each call also consumes the Intent it returns.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Parcel p = Parcel.obtain();
		// Writing and reading back through a Parcel makes every extra go through the same
		// serialisation as between real activities, so an extra that cannot be parcelled fails
		// here.
		i.writeToParcel(p, 0);
		p.setDataPosition(0);
		i = Intent.CREATOR.createFromParcel(p);
		p.recycle();
		return i;
	}

	/**
	 * The message text of the most recent toast, or null if none has been shown.
	 */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// Toasts are read through their view's message TextView, not through a shadow helper.
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
	}

	/** Confirms the dialog on the screen. */
	static void confirm() {
		// Assumes a dialog is showing; clicks its confirm button so the pending action runs.
		ShadowDialog.getLatestDialog().findViewById(R.id.embellish_dialog_confirm).performClick();
	}

	static String newPhone() {
		// Pre-increment makes the first number 13700000001, the second 13700000002, and so on.
		return String.valueOf(13700000000L + ++phones);
	}

	/** The member on PHONE (made the first time), logged in as the app holds it: its token is the user's id. */
	static JSONObject login(String phone) {
		// Every member gets the same password, hashed as the app hashes it before sending.
		Members.add(phone, MD5Util.getMD5String("123456"));
		String token = Members.login(phone, MD5Util.getMD5String("123456"));
		App.currentUser = new User();
		App.currentUser.setId(token);
		App.currentUser.setTelNumber(phone);
		// a member without an address logs in with an empty defaultAddr
		App.currentUser.setDefaultAddr("");
		// The returned record is the stub's live member data, so later changes made through the
		// screens show up in it.
		return Members.byToken(token);
	}

	/** Row I of a list, as its adapter makes it (past any header). */
	static View row(ListView lv, int i) {
		// Passing null as convertView builds a fresh row from the adapter's current data each
		// time, so a row read after an update shows the new values.
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	/**
	 * Works for any TextView, EditText included.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Only fills the three text fields; the caller ticks the default box or presses save.
	 */
	static void fill(Activity a, String name, String phone, String address) {
		((EditText) a.findViewById(R.id.editText_address_recipients)).setText(name);
		((EditText) a.findViewById(R.id.editText_address_phone)).setText(phone);
		((EditText) a.findViewById(R.id.editText_address_addressee)).setText(address);
	}

	/** Fills the address screen that INTENT opens, saves it, and hands its answer back to the list. */
	static void save(G_AddressActivity list, Intent intent, String name, String phone, String address, boolean isDefault) {
		// Building from the given Intent hands the edit screen its extras, so the same helper
		// serves both adding and altering.
		G_AlterAddressActivity edit = Robolectric.buildActivity(G_AlterAddressActivity.class, intent).setup().get();
		fill(edit, name, phone, address);
		((CheckBox) edit.findViewById(R.id.checkBox_address_default)).setChecked(isDefault);
		edit.findViewById(R.id.button_address_complete).performClick();
		// Waiting for finish makes sure the save round trip is complete and a result is set before
		// it is read.
		Waits.until(edit::isFinishing);
		// The result is delivered to the list under the same Intent that started the edit, as the
		// system would pair them.
		shadowOf(list).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
	}

	/**
	 * Builds the Intent the review screen reads: the store under "storeComment" and the mode under
	 * "type".
	 */
	static Intent intent(G_StoreComment store, String type) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.putExtra("storeComment", store);
		i.putExtra("type", type);
		return i;
	}

	/** The store review screen of TYPE for STORE, every rating STARS, sent with PRICE and TEXT. */
	static G_StoreCommentActivity review(G_StoreComment store, String type, int stars, String price, String text) {
		// Each call builds a new screen, so the validation tests can check one case per screen
		// without leftover state.
		G_StoreCommentActivity a = Robolectric.buildActivity(G_StoreCommentActivity.class, intent(store, type)).setup().get();
		for (int id : new int[] { R.id.ratingBar_storeComment_environment, R.id.ratingBar_storeComment_service,
				R.id.ratingBar_storeComment_quality }) {
			((RatingBar) a.findViewById(id)).setRating(stars);
		}
		((EditText) a.findViewById(R.id.editText_storeComment_avgprice)).setText(price);
		((EditText) a.findViewById(R.id.editText_storeComment_comment)).setText(text);
		// Pressing complete runs the checks; the caller then reads the toast or waits for the
		// screen to finish.
		a.findViewById(R.id.button_storeComment_complete).performClick();
		return a;
	}
}
