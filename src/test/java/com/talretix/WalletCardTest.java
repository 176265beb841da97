package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.WDQBActivateCardActivity;
import com.talretix.activity.WDQBApplyCardActivity;
import com.talretix.activity.WDQBEditCardPasswordActivity;
import com.talretix.activity.WDQBMyCardActivity;
import com.talretix.activity.WDQBQuickPaymentActivitySecound;
import com.talretix.activity.WDQBSetNewPayPasswordActivity;
import com.talretix.bean.User;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wallet's card and pay password screens (WAL-2 to 6, 9 to 11, 16) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletCardTest {

	private static int phones = 0;

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** A Wi-Fi connection, as a device has one (Robolectric's default network has no type name). */
	@Before
	public void online() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}

	@After
	public void logOut() {
		App.currentUser = null;
	}

	/** A new member of the stand-in server, logged in as the app's User (its id is the token). */
	static JSONObject logIn() {
		String phone = "1371111" + String.format("%04d", ++phones);
		Members.add(phone, MD5Util.getMD5String("123456"));
		User user = new User();
		user.setId(Members.login(phone, MD5Util.getMD5String("123456")));
		user.setTelNumber(phone);
		user.setIsHavaPayPasswd("0");
		App.currentUser = user;
		return Members.find(phone);
	}

	/** What the server answers to PATH with the logged-in member's token and PARAMS (name, value...). */
	static JSONObject post(String path, String... params) throws Exception {
		StringBuilder body = new StringBuilder("token=" + App.currentUser.getId());
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/app" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		try (InputStream in = c.getInputStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	/** The member's card, applied for and issued by the back office; activated when ACTIVE. */
	static String card(JSONObject member, boolean active) throws Exception {
		post("/business/applycard/apply", "name", "张三", "addr", "北京市朝阳区1号");
		CardRoutes.issue(member);
		String no = post("/business/preparcard/gotpreparcard").getJSONObject("datas").getString("prepaidCardNo");
		if (active) {
			post("/business/preparcard/active", "prepaidCardNo", no, "verifyCode", Sms.last(member.getString("telNo")));
		}
		return no;
	}

	static void payPassword(String password) throws Exception {
		post("/business/member/paypasswd", "payPasswd", MD5Util.getMD5String(password));
		App.currentUser.setIsHavaPayPasswd("1");
	}

	static <T extends Activity> T open(Class<T> screen, Object... extras) {
		return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
	}

	static Intent intent(Class<?> screen, Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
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
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static String toast() {
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	/** Waits for the toast TEXT, then forgets it. */
	static void toast(String text) {
		Waits.until(() -> text.equals(toast()));
		ShadowToast.reset();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void row(Activity a, int listId, int position) {
		ListView list = (ListView) a.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Taps the row of dots ROWID, then DIGITS on the pay password keypad. */
	static void keypad(Activity a, int rowId, String digits) {
		click(a, rowId);
		KeyboardView keyboard = (KeyboardView) a.findViewById(R.id.keyboard_view);
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard,
				"getOnKeyboardActionListener");
		for (char c : digits.toCharArray()) {
			keys.onKey(c, new int[] { c });
		}
	}

	// WAL-2: none yet, under review, issued, active: each with its text and icon, each row its screen or toast.
	@Test
	public void myCardShowsEachStateOfTheCard() throws Exception {
		JSONObject member = logIn();
		ActivityController<WDQBMyCardActivity> c = Robolectric.buildActivity(WDQBMyCardActivity.class,
				intent(WDQBMyCardActivity.class)).setup();
		WDQBMyCardActivity a = c.get();
		int list = R.id.noScrollListview_wdqb_my_card_function;
		Waits.until(() -> "您还未申请呼啦卡".equals(text(a, R.id.tv_wdqb_my_card_list_item_num)));
		assertEquals(R.drawable.failure_big, image(a, R.id.iv_wdqb_my_card_list_item_status));
		row(a, list, 0);
		assertEquals(2, follow(a, WDQBApplyCardActivity.class).getIntent().getIntExtra("TYPE", -1));

		post("/business/applycard/apply", "name", "张三", "addr", "北京市朝阳区1号");
		c.pause().resume();
		Waits.until(() -> "呼啦卡申请正在审核".equals(text(a, R.id.tv_wdqb_my_card_list_item_num)));
		row(a, list, 1);
		toast("蓝鲸卡申请正在审核");

		CardRoutes.issue(member);
		c.pause().resume();
		Waits.until(() -> text(a, R.id.tv_wdqb_my_card_list_item_num).startsWith("62"));
		String no = text(a, R.id.tv_wdqb_my_card_list_item_num);
		assertEquals("卡号：", text(a, R.id.tv_wdqb_my_card_list_item_card));
		assertEquals(R.drawable.failure_big, image(a, R.id.iv_wdqb_my_card_list_item_status));
		row(a, list, 1);
		toast("请先激活蓝鲸卡");
		row(a, list, 3);
		follow(a, WDQBActivateCardActivity.class);

		post("/business/preparcard/active", "prepaidCardNo", no, "verifyCode", Sms.last(member.getString("telNo")));
		c.pause().resume();
		Waits.until(() -> image(a, R.id.iv_wdqb_my_card_list_item_status) == R.drawable.success_big);
		row(a, list, 3);
		toast("您已经激活蓝鲸卡");
		row(a, list, 1);
		follow(a, WDQBEditCardPasswordActivity.class);
	}

	// WAL-9: fewer than six digits, then two entries that differ, then the first pay password on the keypad.
	@Test
	public void firstPayPasswordOnTheKeypad() throws Exception {
		JSONObject member = logIn();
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
		assertTrue(MoneyRoutes.payPasswordOk(member, MD5Util.getMD5String("123456")));
		assertEquals("1", App.currentUser.getIsHavaPayPasswd());
		assertEquals(WDQBQuickPaymentActivitySecound.TYPE_ADD,
				follow(a, WDQBQuickPaymentActivitySecound.class).getIntent().getIntExtra("TYPE", -1));
	}
}
