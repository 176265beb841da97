/*
 * Drives the wallet's card and pay password screens with Robolectric against the server StubServer
 * starts, checking both what each screen shows and what the server then holds. Each test logs in a
 * member, sets up server state with post, card or payPassword, opens a screen with open, and moves
 * on with follow as the app starts further screens. Server answers arrive off the main thread, so
 * the toast, follow, loaded and pickBank helpers poll through Waits.until. App.currentUser is
 * shared static state: logIn sets it, post reads its id as the token, and logOut clears it after
 * every test.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.MainUi;
import com.talretix.activity.RegistrationActivity;
import com.talretix.activity.WDQBActivateCardActivity;
import com.talretix.activity.WDQBApplyCardActivity;
import com.talretix.activity.WDQBConfirmApplyCardActivity;
import com.talretix.activity.WDQBEditCardPasswordActivity;
import com.talretix.activity.WDQBEditSucceedActivity;
import com.talretix.activity.WDQBForgetCardPasswordActivity;
import com.talretix.activity.WDQBMyCardActivity;
import com.talretix.activity.WDQBPasswordManagementActivity;
import com.talretix.activity.WDQBQuickPaymentActivityFour;
import com.talretix.activity.WDQBQuickPaymentActivitySecound;
import com.talretix.activity.WDQBQuickPaymentActivityThrid;
import com.talretix.activity.WDQBSetNewCardPasswordActivity;
import com.talretix.activity.WDQBSetNewPayPasswordActivity;
import com.talretix.activity.WDQBUserAgreementActivity;
import com.talretix.mView.BankPicker;
import com.talretix.server.CardRoutes;
import com.talretix.server.Members;
import com.talretix.server.MoneyRoutes;
import com.talretix.server.Sms;
import com.talretix.server.StubServer;
import com.talretix.utils.MD5Util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.After;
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
import org.robolectric.util.ReflectionHelpers;

/** The wallet's card and pay password screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletCardTest {


	/**
	 * Runs once before any test of the class, so every test talks to the same server instance.
	 */
	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** A Wi-Fi connection, as a device has one (Robolectric's default network has no type name). */
	@Before
	public void online() {
		// Runs before every test, so each screen opened below starts with a Wi-Fi connection.
		StartApp.onWifi(RuntimeEnvironment.getApplication());
	}

	@After
	public void logOut() {
		// Clearing the static user keeps one test's login from reaching the next;
		// userAgreementPagesShipWithTheApp opens registration before it logs in.
		App.currentUser = null;
	}

	/** A new member of the stand-in server, logged in as the app's User (its id is the token). */
	static JSONObject logIn() {
		JSONObject m = GoodsTest.logIn("1371111");
		// Starts the user with "0" whatever GoodsTest.logIn left; payPassword sets it to "1" once
		// the server holds a pay password.
		App.currentUser.setIsHavaPayPasswd("0");
		return m;
	}

	/** What the server answers to PATH with the logged-in member's token and PARAMS (name, value...). */
	static JSONObject post(String path, String... params) throws Exception {
		// Builds a form body: the token first, then each name=value pair. Only values are
		// URL-encoded, in UTF-8. PARAMS must have an even length, or params[i + 1] throws
		// ArrayIndexOutOfBoundsException.
		StringBuilder body = new StringBuilder("token=" + App.currentUser.getId());
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		// setDoOutput(true) turns the request into a POST with the body written below; the body
		// has to be written before the response stream is opened.
		HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/app" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		// HttpURLConnection throws IOException here for statuses of 400 and above, so such an
		// answer fails the calling test rather than returning JSON.
		try (InputStream in = c.getInputStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	/** The member's card, applied for and issued by the back office; activated when ACTIVE. */
	static String card(JSONObject member, boolean active) throws Exception {
		// The order matters: apply, then CardRoutes.issue on the server side, and only then does
		// gotpreparcard carry datas.prepaidCardNo. Activation sends the latest SMS code to the
		// member's phone as verifyCode.
		post("/business/applycard/apply", "name", "张三", "addr", "北京市朝阳区1号");
		CardRoutes.issue(member);
		String no = post("/business/preparcard/gotpreparcard").getJSONObject("datas").getString("prepaidCardNo");
		if (active) {
			post("/business/preparcard/active", "prepaidCardNo", no, "verifyCode", Sms.last(member.getString("telNo")));
		}
		return no;
	}

	static void payPassword(String password) throws Exception {
		// The server receives the MD5 of the password, the same form the tests check with
		// MoneyRoutes.payPasswordOk.
		post("/business/member/paypasswd", "payPasswd", MD5Util.getMD5String(password));
		App.currentUser.setIsHavaPayPasswd("1");
	}

	static <T extends Activity> T open(Class<T> screen, Object... extras) {
		// setup() takes the activity through create, start and resume before it is returned.
		return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
	}

	static Intent intent(Class<?> screen, Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// EXTRAS alternate name and value. Integer values become int extras and any other value is
		// cast to String. For example, ("TYPE", 5, "MODE", 2) gives two int extras that the screen
		// reads with getIntExtra.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		return intent;
	}

	/** The screen the next started Intent names, created as the app starts it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// Polls because a screen may start the next one only after a server answer. peek leaves
		// the intent queued; getNextStartedActivity then removes it, so a later follow on the same
		// activity sees the intent after it.
		Waits.until(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static String toast() {
		// Reads the text from the toast view's R.id.message rather than ShadowToast's own text.
		// Returns null when no toast has been shown since the last reset.
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	/** Waits for the toast TEXT, then forgets it. */
	static void toast(String text) {
		// The reset stops the next toast(text) from matching the same toast again; without it, two
		// checks of one message in a row would pass on a single toast.
		Waits.until(() -> text.equals(toast()));
		ShadowToast.reset();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Any TextWatcher on the field runs inside setText, which is how applyForACard sees the text
	 * corrected straight after typing.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		// Idling runs what the click posts to the main looper before the test goes on; answers
		// from the server still need Waits.
		a.findViewById(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void row(Activity a, int listId, int position) {
		ListView list = (ListView) a.findViewById(listId);
		// Builds a fresh row view from the adapter and passes the position as both position and
		// id, as a tap on that row would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Waits until the loading dialog that a request opened has closed. */
	static void loaded() {
		// Checks ShadowDialog's latest dialog, so it relies on the request having already opened
		// its loading dialog.
		Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Picks BANK in the bank picker that a tap on FIELDID pops up. */
	static void pickBank(Activity a, int fieldId, String bank) {
		click(a, fieldId);
		// The picker sits in the latest popup window the click opened. Its list fills later, so
		// the loop waits for at least one item. Items match only through equals with the bank
		// name; no match throws AssertionError.
		BankPicker picker = (BankPicker) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.bankPicker);
		Waits.until(() -> picker.getAdapter() != null && picker.getAdapter().getCount() > 0);
		for (int i = 0; i < picker.getAdapter().getCount(); i++) {
			if (bank.equals(picker.getAdapter().getItem(i))) {
				picker.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(bank + " not in the picker");
	}

	static int image(Activity a, int id) {
		// Returns the resource id the drawable was created from, so tests compare icons by
		// R.drawable id.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Taps the row of dots ROWID, then DIGITS on the pay password keypad. */
	static void keypad(Activity a, int rowId, String digits) {
		// Tapping the dot row must show the keyboard, which is asserted first. The listener is
		// reached by reflection because KeyboardView's getter is protected. Each character goes in
		// as its own key code, for example '1' as 49, with the codes array holding the same single
		// value.
		click(a, rowId);
		KeyboardView keyboard = (KeyboardView) a.findViewById(R.id.keyboard_view);
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard,
				"getOnKeyboardActionListener");
		for (char c : digits.toCharArray()) {
			keys.onKey(c, new int[] { c });
		}
	}

	// None yet, under review, issued, active: each with its text and icon, each row its screen or toast.
	@Test
	public void myCardShowsEachStateOfTheCard() throws Exception {
		// The controller is kept so pause().resume() can be called after each server change; the
		// test relies on the screen reloading the card state when resumed.
		JSONObject member = logIn();
		ActivityController<WDQBMyCardActivity> c = Robolectric.buildActivity(WDQBMyCardActivity.class,
				intent(WDQBMyCardActivity.class)).setup();
		WDQBMyCardActivity a = c.get();
		int list = R.id.noScrollListview_wdqb_my_card_function;
		Waits.until(() -> "您还未申请呼啦卡".equals(text(a, R.id.tv_wdqb_my_card_list_item_num)));
		assertEquals(R.drawable.failure_big, image(a, R.id.iv_wdqb_my_card_list_item_status));
		row(a, list, 0);
		// In the empty state row 0 opens the application screen with TYPE 2, the value the other
		// tests also open it with.
		assertEquals(2, follow(a, WDQBApplyCardActivity.class).getIntent().getIntExtra("TYPE", -1));

		post("/business/applycard/apply", "name", "张三", "addr", "北京市朝阳区1号");
		c.pause().resume();
		Waits.until(() -> "呼啦卡申请正在审核".equals(text(a, R.id.tv_wdqb_my_card_list_item_num)));
		row(a, list, 1);
		toast("蓝鲸卡申请正在审核");

		CardRoutes.issue(member);
		c.pause().resume();
		// An issued number starts with "62", so waiting on that prefix detects the issued state.
		// The icon stays failure_big until activation, row 1 answers only with a toast, and row 3
		// opens activation.
		Waits.until(() -> text(a, R.id.tv_wdqb_my_card_list_item_num).startsWith("62"));
		String no = text(a, R.id.tv_wdqb_my_card_list_item_num);
		assertEquals("卡号：", text(a, R.id.tv_wdqb_my_card_list_item_card));
		assertEquals(R.drawable.failure_big, image(a, R.id.iv_wdqb_my_card_list_item_status));
		row(a, list, 1);
		toast("请先激活蓝鲸卡");
		row(a, list, 3);
		follow(a, WDQBActivateCardActivity.class);

		// Activation goes through post, not the screen; the icon turning to success_big marks the
		// active card. From then on row 3 only toasts and row 1 opens the card password change.
		post("/business/preparcard/active", "prepaidCardNo", no, "verifyCode", Sms.last(member.getString("telNo")));
		c.pause().resume();
		Waits.until(() -> image(a, R.id.iv_wdqb_my_card_list_item_status) == R.drawable.success_big);
		row(a, list, 3);
		toast("您已经激活蓝鲸卡");
		row(a, list, 1);
		follow(a, WDQBEditCardPasswordActivity.class);
	}

	// Fewer than six digits, then two entries that differ, then the first pay password on the keypad.
	@Test
	public void firstPayPasswordOnTheKeypad() throws Exception {
		JSONObject member = logIn();
		// Worked sequence: five digits in each row get the length toast. Adding "6" and "0" makes
		// 123456 against 123450, which gets the mismatch toast. The confirmation row is then
		// cleared (its first dot INVISIBLE), so typing 123456 into that row alone completes the
		// pair.
		WDQBSetNewPayPasswordActivity a = open(WDQBSetNewPayPasswordActivity.class, "TYPE", 5, "MODE", 2);
		keypad(a, R.id.linearLayout_password__container, "12345");
		keypad(a, R.id.linearLayout_password__container_2, "12345");
		click(a, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("请输入6位完整密码");
		keypad(a, R.id.linearLayout_password__container, "6");
		keypad(a, R.id.linearLayout_password__container_2, "0");
		click(a, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("两次密码输入不一致");
		assertEquals(View.INVISIBLE, a.findViewById(R.id.password_01_2).getVisibility());

		keypad(a, R.id.linearLayout_password__container_2, "123456");
		click(a, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("设置成功");
		// The server now accepts the MD5 of 123456, the user's flag is "1", and the next screen
		// gets TYPE_ADD.
		assertTrue(MoneyRoutes.payPasswordOk(member, MD5Util.getMD5String("123456")));
		assertEquals("1", App.currentUser.getIsHavaPayPasswd());
		assertEquals(WDQBQuickPaymentActivitySecound.TYPE_ADD,
				follow(a, WDQBQuickPaymentActivitySecound.class).getIntent().getIntExtra("TYPE", -1));
	}

	// The name in Chinese only, the address, the confirm screen; from registration "跳过".
	@Test
	public void applyForACard() throws Exception {
		JSONObject member = logIn();
		WDQBApplyCardActivity a = open(WDQBApplyCardActivity.class, "TYPE", 2);
		// "张三a" is cut back to "张三" with a toast, since the field drops non-Chinese input as it is
		// typed.
		type(a, R.id.et_wdqb_apply_card_yzm, "张三a");
		toast("输入不合法,请输入中文");
		assertEquals("张三", text(a, R.id.et_wdqb_apply_card_yzm));
		type(a, R.id.et_wdqb_apply_card_address, "北京市朝阳区1号");
		click(a, R.id.button_wdqb_apply_card_donfirm);
		WDQBConfirmApplyCardActivity c = follow(a, WDQBConfirmApplyCardActivity.class);
		assertEquals("张三", text(c, R.id.tv_confirm_apply_card_name));
		assertEquals(member.getString("telNo"), text(c, R.id.tv_confirm_apply_card_mobile));
		assertEquals("北京市朝阳区1号", text(c, R.id.tv_confirm_apply_card_address));
		assertTrue(a.isFinishing());
		// Only the application exists and nothing has been issued, so the card query answers code
		// "1001".
		assertEquals("1001", post("/business/preparcard/gotpreparcard").getString("code"));

		// TYPE 1 shows "跳过" on the right of the title bar, and tapping it finishes the screen.
		WDQBApplyCardActivity r = open(WDQBApplyCardActivity.class, "TYPE", 1);
		assertEquals("跳过", text(r, R.id.textView_right));
		click(r, R.id.textView_right);
		assertTrue(r.isFinishing());
	}

	// The card activated with the code the SMS brought (a wrong one refused), then the first pay
	// password, back on 我的呼啦卡 with the main screen beneath it.
	@Test
	public void activateTheCardThenSetThePayPassword() throws Exception {
		JSONObject member = logIn();
		// The card is issued but not active. The main screen is opened first, so the end of the
		// test can check that finishing the later screens stops above it.
		String no = card(member, false);
		MainUi main = AccountTest.mainUi().get();
		WDQBMyCardActivity my = open(WDQBMyCardActivity.class);
		Waits.until(() -> no.equals(text(my, R.id.tv_wdqb_my_card_list_item_num)));
		row(my, R.id.noScrollListview_wdqb_my_card_function, 3);
		WDQBActivateCardActivity a = follow(my, WDQBActivateCardActivity.class);
		assertEquals(no, text(a, R.id.tv_activate_my_card_num));
		// "x" is refused with a toast; the SMS code from card() then activates the card and leads
		// to the success screen, whose button opens the pay password screen.
		type(a, R.id.et_activate_my_card_yzm, "x");
		click(a, R.id.button_activate_my_card_donfirm);
		toast("初始密码错误");
		type(a, R.id.et_activate_my_card_yzm, Sms.last(member.getString("telNo")));
		click(a, R.id.button_activate_my_card_donfirm);
		WDQBEditSucceedActivity s = follow(a, WDQBEditSucceedActivity.class);
		assertEquals("激活成功", text(s, R.id.tv_wdqb_edit_succeed_info));
		assertEquals("设置支付密码", text(s, R.id.button_wdqb_edit_succeed_go_shop));
		click(s, R.id.button_wdqb_edit_succeed_go_shop);
		WDQBSetNewPayPasswordActivity p = follow(s, WDQBSetNewPayPasswordActivity.class);
		keypad(p, R.id.linearLayout_password__container, "123456");
		keypad(p, R.id.linearLayout_password__container_2, "123456");
		click(p, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("设置成功");
		assertTrue(MoneyRoutes.payPasswordOk(member, MD5Util.getMD5String("123456")));
		assertEquals("1", App.currentUser.getIsHavaPayPasswd());
		assertEquals("1", post("/business/preparcard/gotpreparcard").getJSONObject("datas").getString("cardStatus"));
		assertTrue(p.isFinishing() && s.isFinishing());
		// After the pay password is set, only the password and success screens are finished; my
		// card and the main screen remain.
		assertFalse(my.isFinishing() || main.isFinishing());
	}

	// The card password changed with the old one; a wrong old one shows the server's message.
	@Test
	public void changeTheCardPassword() throws Exception {
		JSONObject member = logIn();
		String no = card(member, true);
		// card(member, true) activated the card with this SMS code, and the test uses it as the
		// card's current password.
		String old = Sms.last(member.getString("telNo"));
		WDQBMyCardActivity my = open(WDQBMyCardActivity.class);
		Waits.until(() -> no.equals(text(my, R.id.tv_wdqb_my_card_list_item_num)));
		row(my, R.id.noScrollListview_wdqb_my_card_function, 1);
		WDQBEditCardPasswordActivity e = follow(my, WDQBEditCardPasswordActivity.class);
		type(e, R.id.et_wdqb_edit_password_old, "x");
		type(e, R.id.et_wdqb_edit_password_new, "654321");
		type(e, R.id.et_wdqb_edit_password_new_again, "654321");
		click(e, R.id.button_wdqb_edit_password_donfirm);
		toast("原卡密码错误");
		type(e, R.id.et_wdqb_edit_password_old, old);
		click(e, R.id.button_wdqb_edit_password_donfirm);
		toast("修改成功");
		assertTrue(e.isFinishing());
		// Confirms the new password: a further change that gives "654321" as the old password gets
		// code "1000".
		assertEquals("1000", post("/business/preparcard/cardpwdm", "cardNo", no, "oldCardPwd", "654321", "cardPwd", "1").getString("code"));
	}

	// A forgotten card password reset after the pay password (too short, then wrong, then right).
	@Test
	public void resetAForgottenCardPassword() throws Exception {
		JSONObject member = logIn();
		String no = card(member, true);
		// The pay password 123456 is what the forgotten-card screen checks: "12345" is too short
		// and "654321" wrong, before "123456" opens the new card password screen.
		payPassword("123456");
		WDQBMyCardActivity my = open(WDQBMyCardActivity.class);
		Waits.until(() -> no.equals(text(my, R.id.tv_wdqb_my_card_list_item_num)));
		row(my, R.id.noScrollListview_wdqb_my_card_function, 2);
		WDQBForgetCardPasswordActivity f = follow(my, WDQBForgetCardPasswordActivity.class);
		type(f, R.id.et_wdqb_forget_my_card_password, "12345");
		click(f, R.id.button_wdqb_forget_my_card_password_donfirm);
		toast("请填写6位完整支付密码");
		type(f, R.id.et_wdqb_forget_my_card_password, "654321");
		click(f, R.id.button_wdqb_forget_my_card_password_donfirm);
		toast("支付密码错误");
		type(f, R.id.et_wdqb_forget_my_card_password, "123456");
		click(f, R.id.button_wdqb_forget_my_card_password_donfirm);
		WDQBSetNewCardPasswordActivity s = follow(f, WDQBSetNewCardPasswordActivity.class);
		type(s, R.id.et_wdqb_set_new_card_password, "888888");
		type(s, R.id.et_wdqb_set_new_card_password_again, "888888");
		click(s, R.id.button_wdqb_set_new_card_password_donfirm);
		toast("卡密码已重置");
		assertTrue(s.isFinishing() && f.isFinishing());
		assertFalse(my.isFinishing());
		// Both reset screens have finished, and the card now takes 888888 as its old password.
		assertEquals("1000", post("/business/preparcard/cardpwdm", "cardNo", no, "oldCardPwd", "888888", "cardPwd", "1").getString("code"));
	}

	// The pay password changed with the SMS code to the member's phone and the old password.
	@Test
	public void changeThePayPassword() throws Exception {
		JSONObject member = logIn();
		payPassword("123456");
		String phone = member.getString("telNo");
		WDQBPasswordManagementActivity pm = open(WDQBPasswordManagementActivity.class);
		row(pm, R.id.noScrollListview_wdqb_password_management_function, 1);
		WDQBSetNewPayPasswordActivity p = follow(pm, WDQBSetNewPayPasswordActivity.class);
		type(p, R.id.et_wdqb_set_new_pay_password_phone, phone);
		click(p, R.id.button_wdqb_set_new_pay_password_yzm);
		// Waits for the SMS request to finish before the code is read from the server.
		loaded();
		type(p, R.id.et_wdqb_set_new_pay_password_yzm, Sms.last(phone, "3"));
		keypad(p, R.id.linearLayout_password__container, "123456");
		click(p, R.id.button_wdqb_set_new_pay_password_donfirm);
		// A correct code and old password lead to a second copy of the screen with MODE 2, where
		// the new password is entered twice.
		WDQBSetNewPayPasswordActivity p2 = follow(p, WDQBSetNewPayPasswordActivity.class);
		assertEquals(2, p2.getIntent().getIntExtra("MODE", -1));
		keypad(p2, R.id.linearLayout_password__container, "222222");
		keypad(p2, R.id.linearLayout_password__container_2, "222222");
		click(p2, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("设置成功");
		assertTrue(MoneyRoutes.payPasswordOk(member, MD5Util.getMD5String("222222")));
		assertTrue(p2.isFinishing() && p.isFinishing());
		assertFalse(pm.isFinishing());
	}

	// A forgotten pay password: name, ID and a bank card proved with the SMS code, then a new one.
	@Test
	public void resetAForgottenPayPassword() throws Exception {
		JSONObject member = logIn();
		payPassword("555555");
		WDQBPasswordManagementActivity pm = open(WDQBPasswordManagementActivity.class);
		row(pm, R.id.noScrollListview_wdqb_password_management_function, 0);
		WDQBQuickPaymentActivitySecound s = follow(pm, WDQBQuickPaymentActivitySecound.class);
		// The name, ID and card number go on the second screen and the bank through the popup
		// picker; the SMS code then goes to the phone typed on the third screen, not the member's.
		type(s, R.id.et_wdqb_quick_payment_secound_name, "李四");
		type(s, R.id.et_wdqb_quick_payment_secound_sfz, "11010519491231002X");
		type(s, R.id.et_wdqb_quick_payment_secound_card_num, "6222021234567890128");
		pickBank(s, R.id.et_wdqb_quick_payment_secound_bank, "中国工商银行");
		click(s, R.id.button_wdqb_set_new_card_password_donfirm);
		WDQBQuickPaymentActivityThrid t = follow(s, WDQBQuickPaymentActivityThrid.class);
		type(t, R.id.et_wdqb_quick_payment_thrid_phone, "13800138000");
		click(t, R.id.button_wdqb_quick_payment_thrid_donfirm);
		WDQBQuickPaymentActivityFour f = follow(t, WDQBQuickPaymentActivityFour.class);
		type(f, R.id.et_wdqb_quick_payment_four_yzm, Sms.last("13800138000"));
		click(f, R.id.button_wdqb_quick_payment_four_donfirm);
		WDQBSetNewPayPasswordActivity p = follow(f, WDQBSetNewPayPasswordActivity.class);
		keypad(p, R.id.linearLayout_password__container, "333333");
		keypad(p, R.id.linearLayout_password__container_2, "333333");
		click(p, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("设置成功");
		assertTrue(MoneyRoutes.payPasswordOk(member, MD5Util.getMD5String("333333")));
		// The object logIn returned now holds the ID typed on the second screen, so the server
		// writes into that same record.
		assertEquals("11010519491231002X", member.getString("idCard"));
	}

	// The user agreement pages, from registration's link and from the card application's.
	@Test
	public void userAgreementPagesShipWithTheApp() throws Exception {
		// Registration is opened before logIn, with no user. Each row of the loop gives a screen,
		// the id of its agreement link and the asset its page must load.
		Activity reg = open(RegistrationActivity.class);
		logIn();
		Activity apply = open(WDQBApplyCardActivity.class, "TYPE", 2);
		for (Object[] page : new Object[][] { { reg, R.id.textView_regist_agreement, "xy.html" },
				{ apply, R.id.tv_wdqb_apply_card_user_agreement, "zc.html" } }) {
			click((Activity) page[0], (Integer) page[1]);
			WDQBUserAgreementActivity a = follow((Activity) page[0], WDQBUserAgreementActivity.class);
			assertEquals("file:///android_asset/" + page[2],
					shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl());
			// Besides the WebView's URL, the asset itself must exist in the app and contain "协议".
			try (InputStream in = a.getAssets().open((String) page[2])) {
				assertTrue(new String(in.readAllBytes(), "UTF-8").contains("协议"));
			}
		}
	}

	// The checks the card and pay password jobs rest on, before and after the server.
	@Test
	public void cardAndPayPasswordChecks() throws Exception {
		JSONObject member = logIn();
		WDQBApplyCardActivity a = open(WDQBApplyCardActivity.class, "TYPE", 2);
		// An empty name and then an empty address are refused by toast before any request. After
		// an application made through post, the same form gets the server's already-applied
		// message.
		click(a, R.id.button_wdqb_apply_card_donfirm);
		toast("请填写用户名称");
		type(a, R.id.et_wdqb_apply_card_yzm, "张三");
		click(a, R.id.button_wdqb_apply_card_donfirm);
		toast("请填写用户地址");
		post("/business/applycard/apply", "name", "张三", "addr", "北京市朝阳区1号");
		type(a, R.id.et_wdqb_apply_card_address, "上海市1号");
		click(a, R.id.button_wdqb_apply_card_donfirm);
		toast("您已经申请过会员卡");

		CardRoutes.issue(member);
		WDQBActivateCardActivity v = open(WDQBActivateCardActivity.class);
		click(v, R.id.button_activate_my_card_donfirm);
		toast("请输入初始密码");

		// Two different new entries, then a new password equal to the old one, each give their own
		// toast.
		WDQBEditCardPasswordActivity e = open(WDQBEditCardPasswordActivity.class);
		type(e, R.id.et_wdqb_edit_password_old, "111111");
		type(e, R.id.et_wdqb_edit_password_new, "222222");
		type(e, R.id.et_wdqb_edit_password_new_again, "333333");
		click(e, R.id.button_wdqb_edit_password_donfirm);
		toast("两次填写不同，请重新填写新星云卡密码");
		type(e, R.id.et_wdqb_edit_password_new, "111111");
		type(e, R.id.et_wdqb_edit_password_new_again, "111111");
		click(e, R.id.button_wdqb_edit_password_donfirm);
		toast("新旧密码相同，请重新填写新星云卡密码");

		payPassword("123456");
		// A wrong SMS code is refused first; with the right code, the old pay password 654321
		// fails against the 123456 that is set. Neither attempt starts a screen.
		WDQBSetNewPayPasswordActivity p = open(WDQBSetNewPayPasswordActivity.class, "TYPE", 1, "MODE", 1);
		type(p, R.id.et_wdqb_set_new_pay_password_phone, member.getString("telNo"));
		click(p, R.id.button_wdqb_set_new_pay_password_yzm);
		loaded();
		type(p, R.id.et_wdqb_set_new_pay_password_yzm, "x");
		keypad(p, R.id.linearLayout_password__container, "654321");
		click(p, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("验证码错误");
		type(p, R.id.et_wdqb_set_new_pay_password_yzm, Sms.last(member.getString("telNo"), "3"));
		click(p, R.id.button_wdqb_set_new_pay_password_donfirm);
		toast("支付密码错误，验证失败");
		assertNull(shadowOf(p).getNextStartedActivity());
	}
}
