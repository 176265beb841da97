/*
 * Drives the cart, checkout, place-order, address, delivery, invoice, manifest and pay screens
 * under Robolectric against StubServer, seeding each test's member record on the server before any
 * screen opens. The helpers put and address add cart rows and addresses to the member JSON that
 * GoodsTest.logIn returns. cart opens the cart screen and waits for it to fill, and checkout walks
 * one ticked row through to a resumed place-order screen. Assertions read both the screens and the
 * server records, such as the member's cart and orders arrays. Go_CarActivity keeps static lists,
 * which logOut clears after every test so a later test does not start with an earlier test's rows.
 */
package com.talretix;

import static com.talretix.GoodsTest.logIn;
import static com.talretix.GoodsTest.next;
import static com.talretix.GoodsTest.open;
import static com.talretix.GoodsTest.text;
import static com.talretix.GoodsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.Go_CarActivity;
import com.talretix.activity.Go_GoodsManifestActivity;
import com.talretix.activity.Go_InvoiceActivity;
import com.talretix.activity.Go_PaySuccess;
import com.talretix.activity.Go_PayWithCard;
import com.talretix.activity.Go_PayWithPurse;
import com.talretix.activity.Go_PaymethodActivity;
import com.talretix.activity.Go_PlaceOrderActivity;
import com.talretix.activity.Go_SendGoodsActivity;
import com.talretix.activity.Go_UpdateInfoActivity;
import com.talretix.activity.ZF_OnlinePaymentActivity;
import com.talretix.bean.G_Order;
import com.talretix.server.CartRoutes;
import com.talretix.server.GoodsRoutes;
import com.talretix.server.StubServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Cart, checkout and placing an order. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

	/**
	 * Starts the server once for the whole class; the tests only add to its data, and each test
	 * that needs a member logs in a new one.
	 */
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
		// Clearing the user makes the next test a guest until it calls logIn.
		App.currentUser = null;
		// Runs after every test, even a failed one, so the cart's static lists start out empty for
		// the next test.
		closeCart();
	}

	/** What the cart screen's onDestroy clears, which a test's activities never reach. */
	static void closeCart() {
		// Both fields are set by name through reflection, so renaming either field in
		// Go_CarActivity breaks this helper at run time rather than at compile time.
		ReflectionHelpers.setStaticField(Go_CarActivity.class, "goodsList", null);
		ReflectionHelpers.setStaticField(Go_CarActivity.class, "selectedGoods", null);
	}

	/** NUM of the goods in the member's cart on the server. */
	static void put(JSONObject member, String goodsId, int num) {
		// Copies seven catalog fields from the goods record so the row carries what the cart
		// screen reads; goodsNum is stored as text, e.g. num 2 becomes "2", which is what the
		// assertions compare against.
		JSONObject g = GoodsRoutes.goods(goodsId);
		// The ordered JSONObject keeps the keys in insertion order.
		JSONObject row = new JSONObject(true);
		for (String k : new String[] { "id", "goodsNo", "goodsName", "priceRmb", "goodsDesc", "priceMoney", "goodsImg" }) {
			row.put(k, g.get(k));
		}
		row.put("goodsNum", String.valueOf(num));
		// Rows are appended, so the cart screen's row 0 is the first goods put in; the tests index
		// rows by that order.
		CartRoutes.cart(member).add(row);
	}

	/** A delivery address of the member on the server; the first one is the default. */
	static void address(JSONObject member, String id, String name, String where) {
		// The addresses array is created on first use, so a member with no addresses yet gets one
		// here.
		JSONArray list = member.getJSONArray("addresses");
		if (list == null) {
			list = new JSONArray();
			member.put("addresses", list);
		}
		JSONObject a = new JSONObject(true);
		a.put("id", id);
		a.put("goodsReceiveName", name);
		a.put("linkTel", "13800000000");
		a.put("goodsReceiveAddress", where);
		// Only the first address added gets isDefault "1" and later ones get "0", e.g. calling
		// this for B1 and then B2 makes B1 the default.
		a.put("isDefault", list.isEmpty() ? "1" : "0");
		list.add(a);
	}

	/**
	 * Idles the main looper in 50 ms steps until the list has laid out at least one row or view f2
	 * is visible, so callers can click rows straight away; it does not wait for the balance, which
	 * arrives separately.
	 */
	static Go_CarActivity cart() {
		Go_CarActivity a = open(Go_CarActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.zlv_car_list);
		Waits.until(() -> {
			// lets a layout pass place the rows
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return list.getChildCount() > 0 || a.findViewById(R.id.f2).getVisibility() == View.VISIBLE;
		});
		return a;
	}

	/**
	 * Returns a laid-out child, so i counts visible rows only and the result is null past the last
	 * one; cart() must have waited for layout first.
	 */
	static View row(Activity a, int i) {
		return ((ListView) a.findViewById(R.id.zlv_car_list)).getChildAt(i);
	}

	static String shown(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Through the cart: ticks the first row, checks out; the place-order screen, resumed. */
	static Go_PlaceOrderActivity checkout(JSONObject member) {
		// A balance of 1000 keeps the hubi check at checkout from refusing the ticked row.
		member.put("hubi", 1000);
		Go_CarActivity car = cart();
		// the balance comes in its own answer, maybe after the goods: until it shows, checkout is refused
		Waits.until(() -> "1000".equals(shown(car, R.id.tv_total_hubi)));
		// Ticks only row 0, so only the first goods put in goes to the order.
		row(car, 0).findViewById(R.id.linearLayout_car_item_touch).performClick();
		car.findViewById(R.id.tv_placeorder_account).performClick();
		// peek leaves the intent queued, so next(car) on the following line can still take it.
		Waits.until(() -> shadowOf(car).peekNextStartedActivity() != null);
		Go_PlaceOrderActivity a = open(Go_PlaceOrderActivity.class, next(car));
		// Returns only once the screen shows a non-empty address, so callers give the member one
		// with address first.
		Waits.until(() -> shown(a, R.id.tv_address).length() > 0);
		return a;
	}

	static JSONObject lastOrder(JSONObject member) {
		// Expects at least one order to have been placed; the newest one is the last element of
		// the orders array.
		JSONArray orders = member.getJSONArray("orders");
		return orders.getJSONObject(orders.size() - 1);
	}

	/**
	 * The balance is set before the screen opens and arrives in its own answer; with 1001 x2 and
	 * 1005 x1 put in that order, the list holds two rows, row 1 names the second goods and row 0
	 * shows quantity 2.
	 */
	@Test
	public void cartShowsTheGoodsAndTheHubiBalanceBothAsked() {
		JSONObject m = logIn("1371");
		m.put("hubi", 500);
		put(m, "1001", 2);
		put(m, "1005", 1);
		Go_CarActivity a = cart();
		Waits.until(() -> "500".equals(shown(a, R.id.tv_total_hubi)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.f1).getVisibility());
		assertEquals(2, ((ListView) a.findViewById(R.id.zlv_car_list)).getAdapter().getCount());
		assertEquals("蓝牙耳机", text(row(a, 1), R.id.tv_goods_name));
		assertEquals("2", text(row(a, 0), R.id.tv_goods_num));
	}

	@Test
	public void tickingAndQuantitiesFrom1To99MoveTheTotals() {
		JSONObject m = logIn("1372");
		put(m, "1001", 2);
		put(m, "1005", 1);
		Go_CarActivity a = cart();
		// Row 0 is goods 1001 at quantity 2; totals of 178.00 and 60 mean 89.00 and 30 hubi per
		// unit, so ticking alone already sums the row.
		row(a, 0).findViewById(R.id.linearLayout_car_item_touch).performClick();
		assertEquals("¥ 178.00", shown(a, R.id.tv_total_money));
		assertEquals("60", shown(a, R.id.tv_total_hubi2));
		// One plus tap makes quantity 3: 3 x 89 = 267.00 and 3 x 30 = 90.
		row(a, 0).findViewById(R.id.tv_plus).performClick();
		assertEquals("¥ 267.00", shown(a, R.id.tv_total_total));
		assertEquals("90", shown(a, R.id.tv_total_hubi3));
		// Four minus taps from 3 would reach -1, but the quantity stops at 1, leaving 89.00.
		for (int i = 0; i < 4; i++) {
			row(a, 0).findViewById(R.id.tv_minus).performClick();
		}
		assertEquals("1", text(row(a, 0), R.id.tv_goods_num));
		assertEquals("¥ 89.00", shown(a, R.id.tv_total_money));
		// A hundred plus taps from 1 would reach 101, but the quantity stops at 99.
		for (int i = 0; i < 100; i++) {
			row(a, 0).findViewById(R.id.tv_plus).performClick();
		}
		assertEquals("99", text(row(a, 0), R.id.tv_goods_num));
		// Ticking row 1 (goods 1005 at 199.00) adds it: 99 x 89 + 199 = 9010.00; unticking row 0
		// then leaves 199.00.
		row(a, 1).findViewById(R.id.linearLayout_car_item_touch).performClick();
		assertEquals("¥ 9010.00", shown(a, R.id.tv_total_money));
		row(a, 0).findViewById(R.id.linearLayout_car_item_touch).performClick();
		assertEquals("¥ 199.00", shown(a, R.id.tv_total_money));
	}

	@Test
	public void deletingTickedGoodsAfterTheConfirmEmptiesThemOnTheServer() {
		JSONObject m = logIn("1373");
		put(m, "1001", 1);
		put(m, "1005", 1);
		Go_CarActivity a = cart();
		// Ticks row 0, goods 1001, as the one to delete.
		row(a, 0).findViewById(R.id.linearLayout_car_item_touch).performClick();
		// a delete the server refuses keeps the goods
		String token = App.currentUser.getId();
		// Swapping the user id for a token the server does not know makes the delete come back
		// refused with the login toast, and both rows stay.
		App.currentUser.setId("expired");
		a.findViewById(R.id.imageView2_right1).performClick();
		// The delete button first shows a confirm dialog; the request goes out only once its
		// confirm button is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.embellish_dialog_confirm).performClick();
		Waits.until(() -> "请先登录".equals(toast()));
		assertEquals(2, ((ListView) a.findViewById(R.id.zlv_car_list)).getAdapter().getCount());
		// With the real token back, the same delete succeeds: the list shrinks to one row, the
		// server cart keeps only 1005, and the total drops to 0.00 because the ticked row is gone.
		App.currentUser.setId(token);
		a.findViewById(R.id.imageView2_right1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.embellish_dialog_confirm).performClick();
		Waits.until(() -> ((ListView) a.findViewById(R.id.zlv_car_list)).getAdapter().getCount() == 1);
		assertEquals(1, CartRoutes.cart(m).size());
		assertEquals("1005", CartRoutes.cart(m).getJSONObject(0).getString("id"));
		assertEquals("¥0.00", shown(a, R.id.tv_total_money));
	}

	@Test
	public void checkoutWantsTickedGoodsAndEnoughHubiThenSendsTheQuantities() {
		JSONObject m = logIn("1374");
		m.put("hubi", 50);
		put(m, "1001", 1);
		put(m, "1005", 1);
		Go_CarActivity a = cart();
		Waits.until(() -> "50".equals(shown(a, R.id.tv_total_hubi)));
		// Nothing is ticked yet, so checkout is refused with a toast.
		a.findViewById(R.id.tv_placeorder_account).performClick();
		assertEquals("请选择好商品再去下单哦", toast());
		// Row 1 is goods 1005, worth 60 hubi per unit, more than the balance of 50, so checkout is
		// refused and no screen starts.
		row(a, 1).findViewById(R.id.linearLayout_car_item_touch).performClick();
		a.findViewById(R.id.tv_placeorder_account).performClick();
		assertEquals("呼币不足，快去呼啦圈享受服务赚取呼币吧", toast());
		assertNull(next(a));

		// Unticks row 1, ticks row 0 (30 hubi, within 50), and raises the unticked row 1 to
		// quantity 2.
		row(a, 1).findViewById(R.id.linearLayout_car_item_touch).performClick();
		row(a, 0).findViewById(R.id.linearLayout_car_item_touch).performClick();
		row(a, 1).findViewById(R.id.tv_plus).performClick();
		a.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		// Only the ticked row travels in list_goods, yet the server cart shows row 1 at "2", so
		// checkout saves the quantities of unticked rows too.
		Intent placeOrder = next(a);
		assertEquals(Go_PlaceOrderActivity.class.getName(), placeOrder.getComponent().getClassName());
		assertEquals(1, ((Object[]) placeOrder.getSerializableExtra("list_goods")).length);
		assertEquals("2", CartRoutes.cart(m).getJSONObject(1).getString("goodsNum"));
	}

	@Test
	public void placingTheOrderNeedsAnAddressThenMakesItAndOpensPayment() {
		JSONObject m = logIn("1375");
		m.put("hubi", 100);
		put(m, "1005", 1);
		put(m, "1009", 1);
		Go_CarActivity car = cart();
		Waits.until(() -> "100".equals(shown(car, R.id.tv_total_hubi)));
		// Ticks goods 1005 only; 1009 stays in the cart.
		row(car, 0).findViewById(R.id.linearLayout_car_item_touch).performClick();
		car.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(car).peekNextStartedActivity() != null);
		Intent placeOrder = next(car);
		// The member has no address yet, so placing the order is refused with a toast.
		open(Go_PlaceOrderActivity.class, placeOrder).findViewById(R.id.tv_placeorder_account).performClick();
		assertEquals("请填写地址信息", toast());

		address(m, "A1", "张三", "北京市朝阳区一号");
		// Reopening with the same intent after address() loads the new address, and the default
		// one is shown.
		Go_PlaceOrderActivity a = open(Go_PlaceOrderActivity.class, placeOrder);
		Waits.until(() -> shown(a, R.id.tv_address).equals("北京市朝阳区一号"));
		assertEquals("张三", shown(a, R.id.tv_username));
		assertEquals("¥199.00", shown(a, R.id.tv_total_total));
		// Placing creates the order on the server and starts the online payment screen with a
		// G_Order whose orderNo matches the newest server order: status "0", amount 199.00 and 60
		// hubi for one 1005, after which 1005 leaves the server cart and 1009 stays.
		a.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent pay = next(a);
		assertEquals(ZF_OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
		G_Order order = (G_Order) pay.getSerializableExtra("order");
		JSONObject placed = lastOrder(m);
		assertEquals(placed.getString("orderNo"), order.getOrderNo());
		assertEquals("0", placed.getString("orderStatus"));
		assertEquals("199.00", placed.getString("orderAmount"));
		assertEquals("60", placed.getString("orderCallCoin"));
		assertEquals("A1", placed.getJSONObject("address").getString("id"));
		assertEquals(1, CartRoutes.cart(m).size());
		assertEquals("1009", CartRoutes.cart(m).getJSONObject(0).getString("id"));
	}

	@Test
	public void anotherAddressPickedIsShownAndGoesWithTheOrder() {
		JSONObject m = logIn("1376");
		// With the default address text set to B1's, the picker's row 0 is B2.
		App.currentUser.setDefaultAddr("北京市朝阳区一号");
		address(m, "B1", "李四", "北京市朝阳区一号");
		address(m, "B2", "李四", "上海市徐汇区二号");
		Go_UpdateInfoActivity pick = open(Go_UpdateInfoActivity.class, new Intent());
		ListView list = (ListView) pick.findViewById(R.id.cus_lv);
		Waits.until(() -> list.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("上海市徐汇区二号", ((CheckBox) row.findViewById(R.id.cb)).getText().toString());
		// Picking the row closes the picker within a second; the choice outlasts that screen and
		// is used by the later place-order screen.
		list.performItemClick(row, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(true, pick.isFinishing());

		put(m, "1010", 1);
		Go_PlaceOrderActivity a = checkout(m);
		// The place-order screen shows the picked address rather than the default B1, and the
		// order carries B2's id.
		Waits.until(() -> shown(a, R.id.tv_address).equals("上海市徐汇区二号"));
		a.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("B2", lastOrder(m).getJSONObject("address").getString("id"));
	}

	@Test
	public void deliveryTimeAndPhoneConfirmationGoWithTheOrder() {
		JSONObject m = logIn("1377");
		address(m, "C1", "王五", "广州市天河区三号");
		// The delivery screen is filled in before any order exists; textView_right saves its
		// choices, and the later place-order screen picks them up.
		Go_SendGoodsActivity send = open(Go_SendGoodsActivity.class, new Intent());
		((RadioGroup) send.findViewById(R.id.rg_send_time)).check(R.id.rb2);
		((RadioGroup) send.findViewById(R.id.rg_tele_confirm)).check(R.id.no);
		send.findViewById(R.id.textView_right).performClick();

		put(m, "1013", 1);
		Go_PlaceOrderActivity a = checkout(m);
		assertEquals("工作日送货", shown(a, R.id.tv_send_time));
		a.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		// The choices rb2 and no are sent as inDistribution "0" and telConfirm "0".
		assertEquals("0", lastOrder(m).getString("inDistribution"));
		assertEquals("0", lastOrder(m).getString("telConfirm"));
	}

	@Test
	public void aCompanyInvoiceWantsItsTitleAndTheTitleGoesWithTheOrder() {
		JSONObject m = logIn("1378");
		address(m, "D1", "赵六", "深圳市南山区四号");
		Go_InvoiceActivity invoice = open(Go_InvoiceActivity.class, new Intent());
		((RadioGroup) invoice.findViewById(R.id.rg_invoice)).check(R.id.rb_invoice2);
		// With the company invoice chosen, a title is required: saving without one is refused with
		// a toast.
		invoice.findViewById(R.id.bt_inv_save).performClick();
		assertEquals("请填写发票抬头单位信息", toast());
		((EditText) invoice.findViewById(R.id.editText_invoice_notes)).setText("某某科技有限公司");
		invoice.findViewById(R.id.bt_inv_save).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// With a title typed, saving finishes the screen within a second.
		assertEquals(true, invoice.isFinishing());

		put(m, "1012", 1);
		Go_PlaceOrderActivity a = checkout(m);
		((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
		// Checking cb shows ll_invoice, and the order then carries invStatus "1" and the typed
		// title.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_invoice).getVisibility());
		a.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("1", lastOrder(m).getString("invStatus"));
		assertEquals("某某科技有限公司", lastOrder(m).getString("invTitle"));
	}

	@Test
	public void manifestListsTheGoodsOfTheOrder() {
		JSONObject m = logIn("1379");
		address(m, "E1", "孙七", "杭州市西湖区五号");
		put(m, "1011", 3);
		Go_PlaceOrderActivity a = checkout(m);
		// The manifest icon starts the manifest screen, which lists one row for the one ticked
		// goods with its quantity of 3.
		a.findViewById(R.id.iv_goods_manifest).performClick();
		Go_GoodsManifestActivity manifest = open(Go_GoodsManifestActivity.class, next(a));
		ListView list = (ListView) manifest.findViewById(R.id.lv_goods_manifest);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("电动牙刷", text(row, R.id.tv_good_name));
		assertEquals("数量:3", text(row, R.id.tv_good_num));
	}

	@Test
	public void payMethodScreensOpenWithTheirTitles() {
		// These screens need no member or server data, so this test logs nobody in.
		Go_PaymethodActivity method = open(Go_PaymethodActivity.class, new Intent());
		assertEquals("在线支付", shown(method, R.id.textView_title));
		method.findViewById(R.id.iv_pay_card).performClick();
		Intent card = next(method);
		assertEquals(Go_PayWithCard.class.getName(), card.getComponent().getClassName());
		assertEquals("快捷支付", shown(open(Go_PayWithCard.class, card), R.id.textView_title));
		method.findViewById(R.id.iv_pay_purse).performClick();
		Intent purse = next(method);
		assertEquals(Go_PayWithPurse.class.getName(), purse.getComponent().getClassName());
		Go_PayWithPurse shown = open(Go_PayWithPurse.class, purse);
		// The title is looked up inside custom_title2 rather than across the whole screen.
		assertEquals("钱包支付", text(shown.findViewById(R.id.custom_title2), R.id.textView_title));
		// The pay-success screen shows the same title as the purse screen.
		assertEquals("钱包支付", shown(open(Go_PaySuccess.class, new Intent()), R.id.textView_title));
	}
}
