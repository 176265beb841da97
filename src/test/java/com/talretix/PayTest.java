/*
 * Pays placed orders through the wallet and bound-card screens against the stub server. Each test
 * logs in a member under its own phone prefix, gives it a balance and pay password, and has member
 * place an order for goods 1005 through order. payment then opens the payment screen and waits for
 * the balance fetch. Tests check the screens, the server-side order status and balance, and logOut
 * clears the user and cart so the next member starts empty.
 */
package com.talretix;

import static com.talretix.CartTest.address;
import static com.talretix.CartTest.checkout;
import static com.talretix.CartTest.put;
import static com.talretix.CartTest.shown;
import static com.talretix.GoodsTest.logIn;
import static com.talretix.GoodsTest.next;
import static com.talretix.GoodsTest.open;
import static com.talretix.GoodsTest.rows;
import static com.talretix.GoodsTest.text;
import static com.talretix.GoodsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.G_OrderActivity;
import com.talretix.bean.G_Order;
import com.talretix.activity.Go_PlaceOrderActivity;
import com.talretix.activity.WDQBForgetCardPasswordActivity;
import com.talretix.activity.ZF_OnlinePaymentActivity;
import com.talretix.activity.ZF_PaymentSuccessActivity;
import com.talretix.activity.ZF_PursePaymentActivity;
import com.talretix.activity.ZF_QuickPaymentActivity;
import com.talretix.activity.ZF_QuickPaymentSelectCardActivity;
import com.talretix.server.StubServer;
import com.talretix.utils.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying an order from the wallet or with a bound card. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * One server serves the whole class; each test uses its own member.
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
		// Clearing the user and the cart keeps one test's or member's state out of the next.
		App.currentUser = null;
		CartTest.closeCart();
	}

	/** A member with a balance, hubi and the pay password 123456, who has placed an order for 1005. */
	private static JSONObject member(String phonePrefix, String money) {
		// A distinct phone prefix gives each member its own record and orders.
		JSONObject m = logIn(phonePrefix);
		m.put("money", money);
		// The server keeps the pay password as the lowercase MD5 hex of 123456.
		m.put("payPasswd", MD5Util.getMD5String("123456").toLowerCase());
		App.currentUser.setMemberNo(m.getString("memberNo"));
		// Marks the logged-in user as having a pay password, matching the server record.
		App.currentUser.setIsHavaPayPasswd("1");
		address(m, "P1", "周八", "南京市鼓楼区六号");
		// One unit of goods 1005 in the cart; checkout orders it.
		put(m, "1005", 1);
		return m;
	}

	/** Places the order: the payment screen's intent (the hubi are 1000 minus what the order took). */
	private static Intent order(JSONObject m) {
		Go_PlaceOrderActivity a = checkout(m);
		// Submitting the order is asynchronous, so the started activity is awaited before it is
		// read.
		a.findViewById(R.id.tv_placeorder_account).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		return next(a);
	}

	private static ZF_OnlinePaymentActivity payment(Intent order) {
		// The balance is static and shared; clearing it makes the wait below see this screen's own
		// fetch.
		ZF_OnlinePaymentActivity.walletBalance = null;
		ZF_OnlinePaymentActivity a = open(ZF_OnlinePaymentActivity.class, order);
		// The wallet button gets its listener once the data is loaded, so tests click only after
		// both.
		Waits.until(() -> ZF_OnlinePaymentActivity.walletBalance != null && a.findViewById(R.id.imageView2_q).hasOnClickListeners());
		return a;
	}

	private static JSONObject lastOrder(JSONObject member) {
		JSONArray orders = member.getJSONArray("orders");
		// The order just placed is the last appended.
		return orders.getJSONObject(orders.size() - 1);
	}

	@Test
	public void theWalletIsOfferedWhenTheBalanceCoversTheOrderElseABoundCard() {
		// 10.00 does not cover the 199.00 order, so the shortfall note shows and the wallet is
		// refused.
		JSONObject poor = member("1351", "10.00");
		ZF_OnlinePaymentActivity a = payment(order(poor));
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_zf_info).getVisibility());
		assertEquals("￥ 10.00", shown(a, R.id.tv_zf_banlance));
		assertEquals("￥ 199.00", shown(a, R.id.tv_zf_need));
		a.findViewById(R.id.imageView2_q).performClick();
		assertEquals("您钱包的余额不足，无法完成支付，请充值后支付，或选择银行卡支付。", toast());
		a.findViewById(R.id.imageView1_k).performClick();
		assertEquals(ZF_QuickPaymentSelectCardActivity.class.getName(), next(a).getComponent().getClassName());

		// Closed before the next member so the cart holds only that member's goods.
		CartTest.closeCart();
		JSONObject rich = member("1352", "500.00");
		ZF_OnlinePaymentActivity b = payment(order(rich));
		assertEquals(View.INVISIBLE, b.findViewById(R.id.tv_zf_info).getVisibility());
		b.findViewById(R.id.imageView2_q).performClick();
		assertEquals(ZF_PursePaymentActivity.class.getName(), next(b).getComponent().getClassName());

		CartTest.closeCart();
		// A balance equal to the order, 199.00, still counts as covering it.
		JSONObject exact = member("1356", "199.00");
		ZF_OnlinePaymentActivity c = payment(order(exact));
		assertEquals(View.INVISIBLE, c.findViewById(R.id.tv_zf_info).getVisibility());
		c.findViewById(R.id.imageView2_q).performClick();
		assertEquals(ZF_PursePaymentActivity.class.getName(), next(c).getComponent().getClassName());
	}

	/** An order of a million and more is paid from the wallet to the cent. */
	@Test
	public void aLargeOrderIsPaidFromTheWalletToTheCent() {
		JSONObject m = member("1357", "2000000.00");
		Intent order = order(m);
		G_Order o = (G_Order) order.getSerializableExtra("order");
		// The amount is overwritten both in the intent and on the server record so the screen and
		// the server agree.
		o.setOrderAmount("1234567.89");
		o.setTransportCharge("0");
		order.putExtra("order", o);
		lastOrder(m).put("orderAmount", "1234567.89");
		lastOrder(m).put("transportCharge", "0");
		ZF_OnlinePaymentActivity online = payment(order);
		online.findViewById(R.id.imageView2_q).performClick();
		ZF_PursePaymentActivity a = open(ZF_PursePaymentActivity.class, next(online));
		((EditText) a.findViewById(R.id.et_zf_quick_password)).setText("123456");
		a.findViewById(R.id.button_zf_quick_submit).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		ZF_PaymentSuccessActivity done = open(ZF_PaymentSuccessActivity.class, next(a));
		assertEquals("您已成功支付1234567.89元", shown(done, R.id.tv_zf_succeed_message));
		// 2000000.00 - 1234567.89 = 765432.11, exact to the cent.
		assertEquals("765432.11", m.getString("money"));
	}

	@Test
	public void walletPaymentWithThePayPasswordPaysTheOrderFromTheBalance() {
		JSONObject m = member("1353", "500.00");
		ZF_OnlinePaymentActivity online = payment(order(m));
		online.findViewById(R.id.imageView2_q).performClick();
		ZF_PursePaymentActivity a = open(ZF_PursePaymentActivity.class, next(online));
		// The wallet screen shows the member number and the current balance.
		assertEquals(m.getString("memberNo"), shown(a, R.id.et_zf_member_name));
		assertEquals("500.00", shown(a, R.id.et_zf_member_balance));

		((EditText) a.findViewById(R.id.et_zf_quick_password)).setText("654321");
		a.findViewById(R.id.button_zf_quick_submit).performClick();
		Waits.until(() -> "支付密码错误".equals(toast()));
		// A wrong password leaves the order's stored status unchanged.
		assertEquals("0", lastOrder(m).getString("orderStatus"));

		((EditText) a.findViewById(R.id.et_zf_quick_password)).setText("123456");
		a.findViewById(R.id.button_zf_quick_submit).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent result = next(a);
		assertEquals(ZF_PaymentSuccessActivity.class.getName(), result.getComponent().getClassName());
		ZF_PaymentSuccessActivity done = open(ZF_PaymentSuccessActivity.class, result);
		assertEquals("支付成功", shown(done, R.id.tv_zf_succeed_info));
		assertEquals("您已成功支付199.00元", shown(done, R.id.tv_zf_succeed_message));
		assertEquals("钱包支付", shown(done, R.id.textView_title));
		assertEquals("1", lastOrder(m).getString("orderStatus"));
		// 500.00 - 199.00 = 301.00 is left in the wallet.
		assertEquals("301.00", m.getString("money"));
		// The order used 60 of the starting 1000 hubi.
		assertEquals(1000 - 60, m.getIntValue("hubi"));

		// The list shows the order as paid after the payment.
		G_OrderActivity list = open(G_OrderActivity.class, new Intent());
		ListView orders = (ListView) list.findViewById(R.id.listView_order);
		Waits.until(() -> orders.getAdapter() != null && rows(orders).getCount() > 0);
		assertEquals("已付款", text(rows(orders).getView(0, null, orders), R.id.textView_orderList_status));
	}

	@Test
	public void aBoundCardPaysWithThePayPasswordAndWithNoCardTheBindingOpens() {
		// A zero balance shows the card payment does not touch the wallet.
		JSONObject m = member("1354", "0.00");
		// The card is added to the member's record before the order so the select screen lists it.
		JSONObject card = new JSONObject(true);
		card.put("id", "K1");
		card.put("bankNo", "6222020200001234");
		card.put("bankOpenName", "中国工商银行北京分行");
		card.put("bankOpenUsername", "周八");
		card.put("genre", "1");
		JSONArray cards = new JSONArray();
		cards.add(card);
		m.put("bankCards", cards);
		Intent order = order(m);
		ZF_QuickPaymentSelectCardActivity select = open(ZF_QuickPaymentSelectCardActivity.class, order);
		ListView list = (ListView) select.findViewById(R.id.noScrollListview_wdqb_quick_payment_bank_cards);
		Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		select.findViewById(R.id.button_wdqb_quick_payment_next).performClick();
		ZF_QuickPaymentActivity a = open(ZF_QuickPaymentActivity.class, next(select));
		// The card field ends with the last four digits of bankNo, 1234.
		assertEquals("中国工商银行(1234)", shown(a, R.id.et_zf_quick_card));
		((EditText) a.findViewById(R.id.et_zf_quick_password)).setText("123456");
		a.findViewById(R.id.button_zf_quick_submit).performClick();
		Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		ZF_PaymentSuccessActivity done = open(ZF_PaymentSuccessActivity.class, next(a));
		assertEquals("支付成功", shown(done, R.id.tv_zf_succeed_info));
		assertEquals("快捷支付", shown(done, R.id.textView_title));
		assertEquals("1", lastOrder(m).getString("orderStatus"));
		// The balance stays 0.00 after the card payment.
		assertEquals("0.00", m.getString("money"));

		CartTest.closeCart();
		JSONObject noCard = member("1355", "0.00");
		ZF_QuickPaymentSelectCardActivity none = open(ZF_QuickPaymentSelectCardActivity.class, order(noCard));
		// With no card, the button's text changes once the empty list has loaded, and it opens
		// binding instead.
		Waits.until(() -> "设置快捷支付".equals(shown(none, R.id.button_wdqb_quick_payment_next)));
		none.findViewById(R.id.button_wdqb_quick_payment_next).performClick();
		Intent bind = next(none);
		assertEquals(WDQBForgetCardPasswordActivity.class.getName(), bind.getComponent().getClassName());
		// The binding screen is opened with TYPE 4.
		assertEquals(4, bind.getIntExtra("TYPE", 0));
	}
}
