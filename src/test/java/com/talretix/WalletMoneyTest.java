/*
 * Drives the wallet's money screens under Robolectric (hubi ranking and history, card binding,
 * top-up, withdrawal, payment history, input checks) and verifies what they show and the server
 * state read back through MoneyRoutes and Members. WalletCardTest supplies the server start, the
 * online step and the static helpers that type, click, follow screens and check toasts. Each test
 * seeds money state first, by direct server calls or bind, and then opens a screen, because
 * screens load when opened and Waits.until polls for that load. App.currentUser is cleared after
 * every test, so each test calls logIn before bind or any member screen.
 */
package com.talretix;

import static com.talretix.WalletCardTest.click;
import static com.talretix.WalletCardTest.follow;
import static com.talretix.WalletCardTest.loaded;
import static com.talretix.WalletCardTest.logIn;
import static com.talretix.WalletCardTest.open;
import static com.talretix.WalletCardTest.payPassword;
import static com.talretix.WalletCardTest.pickBank;
import static com.talretix.WalletCardTest.post;
import static com.talretix.WalletCardTest.text;
import static com.talretix.WalletCardTest.toast;
import static com.talretix.WalletCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.MainUi;
import com.talretix.activity.WDQBEditSucceedActivity;
import com.talretix.activity.WDQBForgetCardPasswordActivity;
import com.talretix.activity.WDQBHubiHistoryActivity;
import com.talretix.activity.WDQBHubiRankingActivity;
import com.talretix.activity.WDQBPaymentHistoryActivity;
import com.talretix.activity.WDQBQuickPaymentActivity;
import com.talretix.activity.WDQBQuickPaymentActivityFour;
import com.talretix.activity.WDQBQuickPaymentActivitySecound;
import com.talretix.activity.WDQBQuickPaymentActivityThrid;
import com.talretix.activity.WDQBWithdrawDepositActivity;
import com.talretix.mView.CityPicker;
import com.talretix.server.Members;
import com.talretix.server.MoneyRoutes;
import com.talretix.server.Sms;
import com.talretix.utils.MD5Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The wallet's money screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletMoneyTest {

	/**
	 * WalletCardTest's server setup runs once for the whole class, not before each test.
	 */
	@BeforeClass
	public static void server() throws Exception {
		WalletCardTest.server();
	}

	@Before
	public void online() {
		// WalletCardTest's online step is an instance method, so it is called on a throwaway
		// instance.
		new WalletCardTest().online();
	}

	@After
	public void logOut() {
		// Without this, the next test would start as the previous member; every test here logs in
		// again itself.
		App.currentUser = null;
	}

	/** Card NO (genre 1 debit, 2 credit) bound to the member through the bank's SMS code; its id. */
	static String bind(String no, String genre) throws Exception {
		// The first step registers the card with fixed holder details and a phone; the second
		// confirms it with the last SMS code sent to that same phone, so the two numbers must stay
		// equal.
		post("/account/appQuickPayment", "memberName", "王五", "bankCardNo", no, "bankCardType", genre, "bankName",
				"中国工商银行", "idType", "1", "idNo", "440106198503151233", "mobile", "13800138002", "cvv2",
				"123", "validDate", "0828");
		post("/account/appBCBindAtication", "bankCardNo", no, "validCode", Sms.last("13800138002"));
		// The member is found by App.currentUser's id used as a token, so bind needs logIn first.
		return MoneyRoutes.card(Members.byToken(App.currentUser.getId()), no).getString("id");
	}

	/** MainUi on the Wallet tab, its balance shown. */
	static MainUi wallet() {
		MainUi ui = Robolectric.buildActivity(MainUi.class).setup().get();
		// Clicking radio0 before radio3 makes the Wallet tab a change of tab; topUpFromABoundCard
		// repeats the same pair to reload the balance.
		ui.findViewById(R.id.radio0).performClick();
		ui.findViewById(R.id.radio3).performClick();
		// The balance loads asynchronously; its loaded form ends in 元, e.g. 0.00元.
		Waits.until(() -> text(ui, R.id.money).endsWith("元"));
		return ui;
	}

	/** Taps cell POSITION of the Wallet tab's grid. */
	static void grid(MainUi ui, int position) {
		AdapterView<?> grid = (AdapterView<?>) ui.findViewById(R.id.gridView_wdqb);
		// With no row view, the position doubles as the id; the tests use 7 to reach the top-up
		// and 8 to reach the withdrawal.
		grid.performItemClick(null, position, position);
	}

	/** The rows of a list, without the header and footer a ZListView adds. */
	static ListAdapter rows(Activity a, int id) {
		ListAdapter l = ((ListView) a.findViewById(id)).getAdapter();
		// A ListView with header or footer views wraps its adapter, and the wrapper's count and
		// positions include them; unwrapping makes position 0 the first data row. While the list
		// has no adapter yet this gives null, which the waits test for.
		return l instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) l).getWrappedAdapter() : l;
	}

	static String cell(Activity a, int listId, int position, int id) {
		// The row is built afresh with no view to reuse, so any position can be read whether or
		// not it is on screen.
		View row = rows(a, listId).getView(position, null, (ListView) a.findViewById(listId));
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Enters the pay password on the pay password screen that FROM opens, and confirms it. */
	static Activity payWith(Activity from, String password) {
		// FROM must have just started the pay password screen. The screen itself is returned, not
		// the one it leads to, so callers follow again from it.
		WDQBForgetCardPasswordActivity f = follow(from, WDQBForgetCardPasswordActivity.class);
		type(f, R.id.et_wdqb_forget_my_card_password, password);
		click(f, R.id.button_wdqb_forget_my_card_password_donfirm);
		return f;
	}

	// The member's hubi and the share of members who hold fewer; none at all shows 0%.
	@Test
	public void hubiAndRanking() throws Exception {
		logIn();
		WDQBHubiRankingActivity none = open(WDQBHubiRankingActivity.class);
		// The member has no hubi at this point.
		Waits.until(() -> "0%".equals(text(none, R.id.tv_wdqb_hubi_ranking_percent)));

		JSONObject member = logIn();
		MoneyRoutes.addHubi(member, 30, "分享奖励", null);
		// Ranking counts only other members below 30 and divides by their number, rounded half up
		// to a whole percent: with 4 members in all and 2 others below 30, 200/3 gives 67%.
		long fewer = Members.byPhone.values().stream().filter(m -> m != member && MoneyRoutes.hubi(m) < 30).count();
		String percent = new BigDecimal(fewer * 100).divide(new BigDecimal(Members.byPhone.size() - 1), 0,
				RoundingMode.HALF_UP) + "%";
		WDQBHubiRankingActivity a = open(WDQBHubiRankingActivity.class);
		Waits.until(() -> percent.equals(text(a, R.id.tv_wdqb_hubi_ranking_percent)));
		// The right-hand title button leads to the hubi history.
		click(a, R.id.textView_right);
		follow(a, WDQBHubiHistoryActivity.class);
	}

	// The hubi history, newest first, a page of eight, then the rest.
	@Test
	public void hubiHistoryPaged() throws Exception {
		JSONObject member = logIn();
		// Nine +5 entries and then a -3 deduction with order DD1 make ten; added last, the
		// deduction is row 0 when the list is newest first.
		for (int i = 0; i < 9; i++) {
			MoneyRoutes.addHubi(member, 5, "分享奖励", null);
		}
		MoneyRoutes.addHubi(member, -3, "购物抵扣", "DD1");
		WDQBHubiHistoryActivity a = open(WDQBHubiHistoryActivity.class);
		int list = R.id.zListView_wdqb_hubi_history;
		Waits.until(() -> rows(a, list) != null && rows(a, list).getCount() == 8);
		assertEquals("购物抵扣", cell(a, list, 0, R.id.tv_wdqb_hubi_history_list_item_name));
		assertEquals("-3 呼币", cell(a, list, 0, R.id.tv_wdqb_hubi_history_list_hubi_num));
		assertEquals("订单号：DD1", cell(a, list, 0, R.id.tv_wdqb_hubi_history_list_item_order_num));
		assertEquals("+5 呼币", cell(a, list, 1, R.id.tv_wdqb_hubi_history_list_hubi_num));
		// Called directly instead of by scrolling; the second page holds the remaining two rows,
		// giving 10.
		a.onLoadMore();
		Waits.until(() -> rows(a, list).getCount() == 10);
		toast("已加载全部数据");
	}

	// A bank card bound: name and ID (a bad ID refused), the card number (a failed check refused),
	// the bank, a credit card's CVV and expiry, the phone, the SMS code; the card then shows in the list.
	@Test
	public void bindABankCard() throws Exception {
		logIn();
		payPassword("123456");
		// The controller is kept so the screen can later be paused and resumed to reload its card
		// list.
		ActivityController<WDQBQuickPaymentActivity> c = Robolectric.buildActivity(WDQBQuickPaymentActivity.class,
				WalletCardTest.intent(WDQBQuickPaymentActivity.class, "TYPE", 1)).setup();
		WDQBQuickPaymentActivity q = c.get();
		loaded();
		// Row 0 of the function list starts binding, which first asks for the pay password.
		WalletCardTest.row(q, R.id.noScrollListview_wdqb_quick_payment_function, 0);
		WDQBQuickPaymentActivitySecound s = follow(payWith(q, "123456"), WDQBQuickPaymentActivitySecound.class);
		type(s, R.id.et_wdqb_quick_payment_secound_name, "王五");
		// A 14-digit ID is refused before any card check.
		type(s, R.id.et_wdqb_quick_payment_secound_sfz, "44010619850315");
		click(s, R.id.button_wdqb_set_new_card_password_donfirm);
		toast("身份证号码长度应该为15位或18位");
		type(s, R.id.et_wdqb_quick_payment_secound_sfz, "440106198503151233");
		TextView number = (TextView) s.findViewById(R.id.et_wdqb_quick_payment_secound_card_num);
		// Digits are appended one at a time so the field's text watcher sees each edit; once the
		// fifth digit is deleted, the text must be 1234 and three spaces.
		for (char digit : "12345".toCharArray()) {
			number.getEditableText().append(digit);
		}
		number.getEditableText().delete(number.length() - 1, number.length());
		assertEquals("1234   ", number.getText().toString());
		// This number fails the card number check; the same number ending in 2 passes.
		type(s, R.id.et_wdqb_quick_payment_secound_card_num, "6217001234567890120");
		click(s, R.id.button_wdqb_set_new_card_password_donfirm);
		toast("银行卡卡号校验失败");
		type(s, R.id.et_wdqb_quick_payment_secound_card_num, "6217001234567890122");
		// Choosing credit makes the third step ask for the CVV and expiry.
		click(s, R.id.rb_wdqb_quick_payment_secound_card_credit);
		pickBank(s, R.id.et_wdqb_quick_payment_secound_bank, "中国建设银行");
		click(s, R.id.button_wdqb_set_new_card_password_donfirm);
		WDQBQuickPaymentActivityThrid t = follow(s, WDQBQuickPaymentActivityThrid.class);
		assertEquals("信用卡", text(t, R.id.tv_wdqb_quick_payment_thrid_bank_card_num));
		type(t, R.id.et_wdqb_quick_payment_thrid_phone, "13800138003");
		type(t, R.id.et_wdqb_quick_payment_thrid_card_last_num, "321");
		type(t, R.id.et_wdqb_quick_payment_thrid_card_valid_time, "08/28");
		click(t, R.id.button_wdqb_quick_payment_thrid_donfirm);
		WDQBQuickPaymentActivityFour f = follow(t, WDQBQuickPaymentActivityFour.class);
		type(f, R.id.et_wdqb_quick_payment_four_yzm, Sms.last("13800138003"));
		click(f, R.id.button_wdqb_quick_payment_four_donfirm);
		toast("绑定成功");
		// Binding closes all three step screens but leaves q open.
		assertTrue(f.isFinishing() && t.isFinishing() && s.isFinishing());
		assertFalse(q.isFinishing());

		// Pausing and resuming q reloads its bound cards, which now hold the new one.
		c.pause().resume();
		int list = R.id.noScrollListview_wdqb_quick_payment_bank_cards;
		Waits.until(() -> rows(q, list) != null && rows(q, list).getCount() == 1);
		assertEquals("中国建设银行", cell(q, list, 0, R.id.tv_wdqb_quick_payment_binded_card_bank));
		assertEquals("信用卡", cell(q, list, 0, R.id.tv_wdqb_quick_payment_binded_card_type));
		// The last four digits of the bound number 6217001234567890122.
		assertEquals("0122", cell(q, list, 0, R.id.tv_wdqb_quick_payment_binded_card_last_num));
	}

	// A top-up from a bound card with the pay password: the success screen, a larger balance.
	@Test
	public void topUpFromABoundCard() throws Exception {
		JSONObject member = logIn();
		payPassword("123456");
		bind("6222021234567890128", "1");
		MainUi ui = wallet();
		// No top-up yet, so the balance starts at zero.
		assertEquals("0.00元", text(ui, R.id.money));
		grid(ui, 7);
		WDQBQuickPaymentActivity q = follow(ui, WDQBQuickPaymentActivity.class);
		Waits.until(() -> rows(q, R.id.noScrollListview_wdqb_quick_payment_bank_cards) != null);
		click(q, R.id.button_wdqb_quick_payment_next);
		WDQBWithdrawDepositActivity w = follow(q, WDQBWithdrawDepositActivity.class);
		// The card bound above is named by its bank and last four digits.
		assertEquals("中国工商银行   尾号0128", text(w, R.id.tv_wdqb_withdraw_deposit_balance));
		type(w, R.id.et_wdqb_withdraw_deposit_money, "100");
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		WDQBEditSucceedActivity s = follow(payWith(w, "123456"), WDQBEditSucceedActivity.class);
		assertEquals("充值成功", text(s, R.id.tv_wdqb_edit_succeed_info));
		assertEquals("您已成功充值100元", text(s, R.id.tv_wdqb_edit_succeed_message_two));
		// The new balance line fills in after a later load, so it is waited for, unlike the two
		// lines above.
		Waits.until(() -> "钱包余额100.00元".equals(text(s, R.id.tv_wdqb_edit_succeed_message_thrie)));
		// BigDecimal.equals also compares the scale, so the balance must be 100.00, not 100.
		assertEquals(new BigDecimal("100.00"), MoneyRoutes.balance(member));

		// Switching tabs reloads the balance shown on the Wallet tab.
		ui.findViewById(R.id.radio0).performClick();
		ui.findViewById(R.id.radio3).performClick();
		Waits.until(() -> "100.00元".equals(text(ui, R.id.money)));
	}

	// A withdrawal to a bound card with the province, city and branch picked: above the balance
	// refused, within it done and the balance lower.
	@Test
	public void withdrawToABoundCard() throws Exception {
		JSONObject member = logIn();
		payPassword("123456");
		String id = bind("6222021234567890128", "1");
		// Tops up 100 straight through the server route, with the pay password sent as its MD5
		// hash, so the withdrawal has a balance to draw on.
		post("/business/preparcard/addCash", "bankCardId", id, "bankCardNo", "6222021234567890128", "amount", "100",
				"payPasswd", MD5Util.getMD5String("123456"));
		MainUi ui = wallet();
		grid(ui, 8);
		WDQBQuickPaymentActivity q = follow(ui, WDQBQuickPaymentActivity.class);
		Waits.until(() -> rows(q, R.id.noScrollListview_wdqb_quick_payment_bank_cards) != null);
		click(q, R.id.button_wdqb_quick_payment_next);
		WDQBWithdrawDepositActivity w = follow(q, WDQBWithdrawDepositActivity.class);
		// On a withdrawal this label shows the balance instead of the card.
		assertEquals("100.00 元", text(w, R.id.tv_wdqb_withdraw_deposit_balance));
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		toast("请选择开户省市");

		click(w, R.id.et_wdqb_withdraw_deposit_city);
		// The city picker opens in a popup window, which Robolectric's shadow application gives as
		// the latest one.
		CityPicker cities = (CityPicker) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.citypicker);
		// Child 0 lists the provinces and child 1 the cities.
		pick((ListView) cities.getChildAt(0), "广东省");
		pick((ListView) cities.getChildAt(1), "广州市");
		assertEquals("广东省   广州市", text(w, R.id.et_wdqb_withdraw_deposit_city));
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		toast("请选择开户银行名称");
		pickBank(w, R.id.et_wdqb_withdraw_deposit_bank, "中国工商银行广州分行");

		// A lone dot is refused as an amount.
		type(w, R.id.et_wdqb_withdraw_deposit_money, ".");
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		toast("请填写正确的提现金额");
		// 150 is above the 100 balance.
		type(w, R.id.et_wdqb_withdraw_deposit_money, "150");
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		toast("账户余额不足，请先充值");
		// 40 is allowed, and it leaves 100 - 40 = 60.00.
		type(w, R.id.et_wdqb_withdraw_deposit_money, "40");
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		WDQBEditSucceedActivity s = follow(payWith(w, "123456"), WDQBEditSucceedActivity.class);
		assertEquals("提现成功", text(s, R.id.tv_wdqb_edit_succeed_info));
		assertEquals("已成功提现40元", text(s, R.id.tv_wdqb_edit_succeed_message_two));
		assertEquals(new BigDecimal("60.00"), MoneyRoutes.balance(member));
		JSONObject card = MoneyRoutes.card(member, "6222021234567890128");
		// The field joins province and city with spaces, but the card stores them joined by a
		// hyphen.
		assertEquals("广东省-广州市", card.getString("city"));
		assertEquals("中国工商银行广州分行", card.getString("bankOpenName"));
	}

	/**
	 * Taps the first item equal to NAME; items that are not equal strings never match. A missing
	 * name fails the test with the name as the message.
	 */
	private static void pick(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(name);
	}

	// The online payments (top-up, withdrawal, orders) paged, newest first, and the offline ones.
	@Test
	public void paymentHistoryOnlineAndOffline() throws Exception {
		JSONObject member = logIn();
		payPassword("123456");
		String id = bind("6222021234567890128", "1");
		// Online entries: the 100 top-up, the 40 withdrawal and seven orders. The hubi reward is
		// no payment, and the store payment is offline.
		post("/business/preparcard/addCash", "bankCardId", id, "bankCardNo", "6222021234567890128", "amount", "100",
				"payPasswd", MD5Util.getMD5String("123456"));
		post("/account/appUserWithdrawal", "bankAccountNo", "6222021234567890128", "accountName", "王五", "bankName",
				"中国工商银行广州分行", "areaCode", "广东省", "cityCode", "广州市", "withdrawAmount", "40", "payKey",
				MD5Util.getMD5String("123456"));
		MoneyRoutes.addHubi(member, 20, "分享奖励", null);
		for (int i = 0; i < 7; i++) {
			// A null result means each payment went through: 7 x 1.50 = 10.50 of the 60.00
			// balance, and 7 x 2 = 14 of the 20 hubi.
			assertEquals(null, MoneyRoutes.pay(member, null, new BigDecimal("1.5"), 2, "DD" + i, "购物"));
		}
		MoneyRoutes.storePayment(member, new BigDecimal("8.5"), "S1001");

		WDQBPaymentHistoryActivity a = open(WDQBPaymentHistoryActivity.class);
		int list = R.id.zListView_wdqb_pagment_history;
		// Newest first, the first page of eight holds orders DD6 to DD0 and then the withdrawal,
		// leaving the top-up for the second page.
		Waits.until(() -> rows(a, list) != null && rows(a, list).getCount() == 8);
		assertEquals("￥1.50+2呼币", cell(a, list, 0, R.id.tv_wdqb_pament_history_list_item_money));
		assertEquals("订单号：DD6", cell(a, list, 0, R.id.tv_wdqb_pament_history_list_item_num));
		assertEquals("￥40.00", cell(a, list, 7, R.id.tv_wdqb_pament_history_list_item_money));
		assertEquals("提现", cell(a, list, 7, R.id.tv_wdqb_pament_history_list_item_desc));
		a.onLoadMore();
		Waits.until(() -> rows(a, list).getCount() == 9);
		assertEquals("￥100.00", cell(a, list, 8, R.id.tv_wdqb_pament_history_list_item_money));
		assertEquals("充值", cell(a, list, 8, R.id.tv_wdqb_pament_history_list_item_desc));

		// The offline tab lists only the store payment, with its number in the name column.
		click(a, R.id.tv_wdqb_pagment_history_offline);
		Waits.until(() -> rows(a, list).getCount() == 1);
		assertEquals("￥8.50", cell(a, list, 0, R.id.tv_wdqb_pament_history_list_item_money));
		assertEquals("S1001", cell(a, list, 0, R.id.tv_wdqb_pament_history_list_item_name));
	}

	// The checks the money jobs rest on: the amount, the code that binds, the cards a top-up may use.
	@Test
	public void moneyChecks() throws Exception {
		logIn();
		payPassword("123456");
		// A screen opened with TYPE 3 and no card bound offers to set up quick payment.
		WDQBQuickPaymentActivity q = open(WDQBQuickPaymentActivity.class, "TYPE", 3);
		loaded();
		assertEquals("设置快捷支付", text(q, R.id.button_wdqb_quick_payment_next));

		// Genre 2 is a credit card; with only that bound, the screen still shows its empty view.
		bind("6217001234567890122", "2");
		q = open(WDQBQuickPaymentActivity.class, "TYPE", 3);
		loaded();
		assertEquals(View.VISIBLE, q.findViewById(R.id.linearLayout_wdqb_quick_payment_null).getVisibility());
		bind("6222021234567890128", "1");
		q = open(WDQBQuickPaymentActivity.class, "TYPE", 3);
		loaded();
		// After the debit card is bound, exactly one row is listed, so the credit card is left
		// out.
		assertEquals(1, rows(q, R.id.noScrollListview_wdqb_quick_payment_bank_cards).getCount());
		click(q, R.id.button_wdqb_quick_payment_next);
		WDQBWithdrawDepositActivity w = follow(q, WDQBWithdrawDepositActivity.class);
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		// An empty amount and then a malformed one are refused before any pay password.
		toast("请填写充值金额");
		type(w, R.id.et_wdqb_withdraw_deposit_money, "1.2.3");
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		toast("请填写正确的充值金额");
		type(w, R.id.et_wdqb_withdraw_deposit_money, "10");
		click(w, R.id.button_wdqb_withdraw_deposit_money);
		// 654321 is not the pay password set above.
		payWith(w, "654321");
		toast("支付密码错误");

		// The card is registered without confirming it, so the code step can be opened on its own
		// with the card number.
		post("/account/appQuickPayment", "memberName", "王五", "bankCardNo", "6212261234567890128", "bankCardType", "1",
				"bankName", "中国银行", "idType", "1", "idNo", "440106198503151233", "mobile", "13800138004");
		WDQBQuickPaymentActivityFour f = open(WDQBQuickPaymentActivityFour.class, "bankCardNo", "6212261234567890128");
		type(f, R.id.et_wdqb_quick_payment_four_yzm, "x");
		click(f, R.id.button_wdqb_quick_payment_four_donfirm);
		// A wrong code is refused, and the card is never bound to the member.
		toast("验证码错误");
		assertEquals(null, MoneyRoutes.card(Members.byToken(App.currentUser.getId()), "6212261234567890128"));
	}
}
