/*
 * Drives the account screens through Robolectric against a server started before each test. It
 * then reads the outcome back from the server records (Members, Sms, AccountRoutes),
 * App.currentUser and UserInfo. Requests answer asynchronously, so steps that need the server wait
 * with Waits.until, while checks refused before any request assert the toast at once. Helpers at
 * the end start screens from the intent the app asked for last, type and click by view id, and
 * read toasts and the shown dialog. Static state persists between tests, so setUp resets it and
 * each test takes a fresh phone.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talretix.activity.ForgetPasswordActivity;
import com.talretix.activity.G_AboutUsActivity;
import com.talretix.activity.G_AlterPasswordActivity;
import com.talretix.activity.G_AlterPhoneActivity;
import com.talretix.activity.G_FeedbackActivity;
import com.talretix.activity.G_InviteByQRCodeActivity;
import com.talretix.activity.G_InviteFriendActivity;
import com.talretix.activity.G_MessageActivity;
import com.talretix.activity.G_OtherActivity;
import com.talretix.activity.LoginActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.RegistrationActivity;
import com.talretix.activity.WDQBApplyCardActivity;
import com.talretix.activity.WDQBPasswordManagementActivity;
import com.talretix.activity.WDQBQuickPaymentActivitySecound;
import com.talretix.bean.User;
import com.talretix.server.AccountRoutes;
import com.talretix.server.Members;
import com.talretix.server.Sms;
import com.talretix.server.StubServer;
import com.talretix.service.ListenNetStateService;
import com.talretix.ui.HomeView;
import com.talretix.utils.UserInfo;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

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

/**
 * Log in, auto log-in, register, reset, phone, password,
 * nickname, messages, invite, account management, feedback, about us.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Counts the phones handed out in this run, so each test gets a member no other test touched.
	 */
	static int phones;
	Context app;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		// Static login state would otherwise carry over from the previous test.
		App.currentUser = null;
		// Static flag of account management, reset so a dialog left marked as showing by an
		// earlier test does not carry over.
		G_OtherActivity.isDialogShowing = false;
		StartApp.onWifi(app);
	}

	/** From Home's message icon, logged out: the fields' toasts, the server's message, then the messages open. */
	@Test
	public void logInChecksTheFieldsThenOpensTheScreenAsked() throws Exception {
		String phone = newPhone();
		Members.add(phone, md5("abc123"));
		mainUi();
		// While logged out, the message icon leads to the log-in screen, and after log-in the app
		// goes on to the messages screen that was asked for.
		page(HomeView.class).findViewById(R.id.message).performClick();
		LoginActivity login = start(LoginActivity.class);
		// Empty fields are refused locally, so their toasts are there at once. The wrong password
		// needs the server's answer, hence the wait.
		click(login, R.id.button_login_login);
		assertEquals("请输入您的手机号/会员号", toast());
		type(login, R.id.editText_login_username, phone);
		click(login, R.id.button_login_login);
		assertEquals("请输入密码", toast());
		type(login, R.id.editText_login_password, "abc124");
		click(login, R.id.button_login_login);
		Waits.until(() -> "用户名或密码错误".equals(toast()));

		type(login, R.id.editText_login_password, "abc123");
		click(login, R.id.button_login_login);
		Intent next = next();
		assertEquals(G_MessageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("登录成功！", toast());
		assertTrue(login.isFinishing());
		assertEquals(phone, App.currentUser.getTelNumber());
		// The user's id is the server token, so it must lead back to the same member record as the
		// phone.
		assertEquals(Members.find(phone), Members.byToken(App.currentUser.getId()));
		// The stored password is the MD5 text, not the typed one.
		assertEquals(md5("abc123"), UserInfo.getPassword(app));
		assertTrue(UserInfo.getIsLogin(app));
	}

	/** A member still on a default password is asked to change it. */
	@Test
	public void aDefaultPasswordAsksForANewOne() throws Exception {
		String phone = newPhone();
		// needSettingPwd set to 1 on the member record makes the server flag this log-in.
		Members.add(phone, md5("000000")).put("needSettingPwd", 1);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.editText_login_username, phone);
		type(login, R.id.editText_login_password, "000000");
		click(login, R.id.button_login_login);
		Waits.until(() -> dialogSaying("当前密码为默认密码，是否修改?") != null);
		// Confirming the dialog opens the password change.
		dialogSaying("当前密码为默认密码，是否修改?").findViewById(R.id.embellish_dialog_confirm).performClick();
		assertEquals(G_AlterPasswordActivity.class.getName(), next().getComponent().getClassName());
	}

	/** After a restart the service logs the stored member in again; the wallet shows it, log-in the coin. */
	@Test
	public void theServiceLogsInAgainAndTellsTheNewUserCoin() throws Exception {
		String phone = newPhone();
		Members.add(phone, md5("abc123"));
		// The service logs in again from these three stored values, without the log-in screen.
		UserInfo.setUserName(app, phone);
		UserInfo.setPassword(app, md5("abc123"));
		UserInfo.setIsLogin(app, true);
		mainUi();
		// Before the re-login, the wallet's name line is hidden.
		assertEquals(View.GONE, MainUi.wdqbView.findViewById(R.id.name_tv).getVisibility());
		Robolectric.setupService(ListenNetStateService.class);
		// A connectivity broadcast starts the service's re-login.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The wait also covers the saved extra-score message, so the whole answer has been
		// handled, not only the user.
		Waits.until(() -> App.currentUser != null && UserInfo.getExtraScore(app) != null);
		assertEquals(phone, App.currentUser.getTelNumber());
		assertEquals(View.VISIBLE, MainUi.wdqbView.findViewById(R.id.name_tv).getVisibility());

		App.currentUser = null;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The tip shows the new-member coin amount, and the name field is filled from the stored
		// user name.
		assertEquals("新用户注册可获取" + AccountRoutes.NEW_MEMBER_COIN + "呼币哦，赶快行动吧", text(login, R.id.textView_login_tip));
		assertEquals(phone, text(login, R.id.editText_login_username));
	}

	/** The SMS code, the passwords, the agreement and a friend's invite code register and log in. */
	@Test
	public void registeringWithTheSmsCodeLogsInAndOpensTheCardApplication() throws Exception {
		JSONObject friend = Members.add(newPhone(), md5("abc123"));
		// The invite code is m plus the last six digits: 13500000007 gives m000007, which the
		// registration pattern accepts.
		friend.put("inviteCode", "m" + friend.getString("telNo").substring(5));
		String phone = newPhone();
		click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.button_login_regist);
		RegistrationActivity reg = start(RegistrationActivity.class);
		type(reg, R.id.editText_regist_phone, phone);
		click(reg, R.id.button_regist_getCaptcha);
		Waits.until(() -> !reg.findViewById(R.id.button_regist_getCaptcha).isEnabled());
		// Type "0" is the registration code. The wait above, until the button is disabled, means
		// the code was sent.
		type(reg, R.id.editText_regist_captcha, Sms.last(phone, "0"));
		type(reg, R.id.editText_regist_password, "abc123");
		type(reg, R.id.editText_regist_passwordAgain, "abc123");
		type(reg, R.id.editText_regist_promoter, friend.getString("inviteCode"));
		((CheckBox) reg.findViewById(R.id.checkBox_regist_agreement)).setChecked(true);
		click(reg, R.id.button_regist_submit);

		Intent next = next();
		assertEquals(WDQBApplyCardActivity.class.getName(), next.getComponent().getClassName());
		// TYPE 1 opens the card application after registering.
		assertEquals(1, next.getIntExtra("TYPE", 0));
		assertEquals(phone, App.currentUser.getTelNumber());
		// The new member's own code must be one of p, d, s, m, u followed by six lower-case
		// letters or digits.
		assertTrue(App.currentUser.getInviteCode().matches("^[pdsmu][a-z0-9]{6}$"));
		assertEquals(md5("abc123"), Members.find(phone).getString("passwd"));
		assertEquals(friend.getString("inviteCode"), Members.find(phone).getString("recommendNo"));
		// The friend whose code was used gets a message on the server.
		assertEquals("邀请成功", AccountRoutes.messages.get(friend.getString("id")).get(0).getString("title"));
	}

	/** Each check in turn, before anything is sent; a code lasts five minutes. */
	@Test
	public void registrationChecksEachFieldInTurn() throws Exception {
		String phone = newPhone();
		RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		click(reg, R.id.button_regist_submit);
		assertEquals("请绑定您的手机号码", toast());
		type(reg, R.id.editText_regist_phone, "12345678901");
		click(reg, R.id.button_regist_getCaptcha);
		assertEquals("手机号码格式不正确", toast());
		type(reg, R.id.editText_regist_phone, phone);
		click(reg, R.id.button_regist_getCaptcha);
		Waits.until(() -> Sms.last(phone, "0") != null && !reg.findViewById(R.id.button_regist_getCaptcha).isEnabled());
		String code = Sms.last(phone, "0");
		// Each row is phone, code, password, repeat, invite code and expected toast. The first row
		// uses a phone other than the one the code went to, and the wrong-code row picks a value
		// other than the real code. The agreement box is ticked only when an invite code is
		// filled, so the row with an empty code fails on the agreement, and the last row reaches
		// the invite-code check, where x is not an allowed first letter.
		String[][] cases = { { "13512345678", "", "", "", "", "手机号码改变，请重新获取验证码" },
				{ phone, "", "", "", "", "请输入手机验证码" }, { phone, "000000".equals(code) ? "111111" : "000000", "", "", "", "验证码错误" },
				{ phone, code, "abc12", "abc12", "", "请输入6-20位字母或数字密码" }, { phone, code, "abc123", "abc124", "", "两次密码不一致" },
				{ phone, code, "abc123", "abc123", "", "请阅读并乐享卡用户章程" }, { phone, code, "abc123", "abc123", "x123456", "邀请码格式不正确" } };
		for (String[] c : cases) {
			type(reg, R.id.editText_regist_phone, c[0]);
			type(reg, R.id.editText_regist_captcha, c[1]);
			type(reg, R.id.editText_regist_password, c[2]);
			type(reg, R.id.editText_regist_passwordAgain, c[3]);
			type(reg, R.id.editText_regist_promoter, c[4]);
			((CheckBox) reg.findViewById(R.id.checkBox_regist_agreement)).setChecked(c[4].length() > 0);
			click(reg, R.id.button_regist_submit);
			assertEquals(c[5], toast());
		}
		// Backdating the send by 301000 ms passes the five-minute limit of 300000 ms. With the
		// invite code cleared and the box still ticked from the last row, expiry is the only
		// failing check.
		ReflectionHelpers.setField(reg, "captchaSentTime", System.currentTimeMillis() - 301000);
		type(reg, R.id.editText_regist_promoter, "");
		click(reg, R.id.button_regist_submit);
		assertEquals("验证码已失效，请重新获取", toast());
		// None of the refused attempts created a member.
		assertNull(Members.find(phone));
	}

	/** From the log-in screen a code to the phone resets the password; the new one logs in. */
	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		String phone = newPhone();
		Members.add(phone, md5("abc123"));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.editText_login_username, phone);
		// The phone typed on the log-in screen carries over to the reset screen.
		click(login, R.id.textView_login_forget);
		ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
		assertEquals(phone, text(forget, R.id.editText_forget_phone));
		click(forget, R.id.button_forget_getCaptcha);
		Waits.until(() -> !forget.findViewById(R.id.button_forget_getCaptcha).isEnabled());
		// Type "2" is the reset code.
		type(forget, R.id.editText_forget_captcha, Sms.last(phone, "2"));
		type(forget, R.id.editText_forget_newPassword, "xyz789");
		type(forget, R.id.editText_forget_passwordAgain, "xyz789");
		click(forget, R.id.button_forget_submit);
		Waits.until(forget::isFinishing);
		assertEquals("重置密码成功", toast());
		// Afterwards only the new password logs in.
		assertNull(Members.login(phone, md5("abc123")));
		assertNotNull(Members.login(phone, md5("xyz789")));
	}

	/** Account management opens the phone change; the code goes to the old phone; the member moves. */
	@Test
	public void thePhoneChangesWithTheCodeSentToTheOldOne() throws Exception {
		JSONObject m = logIn(newPhone());
		String old = m.getString("telNo"), phone = newPhone();
		// Account management is built with no intent.
		click(start(G_OtherActivity.class, null), R.id.layout_other_Modify);
		G_AlterPhoneActivity alter = start(G_AlterPhoneActivity.class);
		assertEquals(old, text(alter, R.id.textView_alterPhone_phone));
		click(alter, R.id.button_alterPhone_getCaptcha);
		Waits.until(() -> !alter.findViewById(R.id.button_alterPhone_getCaptcha).isEnabled());
		type(alter, R.id.editText_alterPhone_password, "abc123");
		// The code goes to the old phone, with type "1".
		type(alter, R.id.editText_alterPhone_captcha, Sms.last(old, "1"));
		type(alter, R.id.editText_alterPhone_newPhone, phone);
		click(alter, R.id.button_alterPhone_affirm);
		Waits.until(alter::isFinishing);
		assertEquals("修改成功！", toast());
		assertEquals(phone, App.currentUser.getTelNumber());
		// The record keeps its token and moves to the new phone, and the old phone finds nothing.
		assertEquals(m, Members.byToken(App.currentUser.getId()));
		assertEquals(m, Members.find(phone));
		assertNull(Members.find(old));
	}

	/** The checks, then the new login password is the member's; the app asks to log in again. */
	@Test
	public void thePasswordChangesAndTheNewOneLogsIn() throws Exception {
		JSONObject m = logIn(newPhone());
		click(start(G_OtherActivity.class, null), R.id.layout_other_Modify_loginpwd);
		G_AlterPasswordActivity alter = start(G_AlterPasswordActivity.class);
		// Rows are old password, new, repeat and expected toast. The loop leaves abc123 and xyz789
		// typed, so only the repeat changes before the real attempt.
		String[][] cases = { { "", "", "", "请输入旧密码" }, { "abc123", "", "", "请输入新密码" },
				{ "abc123", "xyz78", "xyz78", "请输入6-20位的新密码" }, { "abc123", "xyz789", "xyz788", "两次输入的新密码不同，请重新输入" } };
		for (String[] c : cases) {
			type(alter, R.id.editText_alterPaw_oldPsw, c[0]);
			type(alter, R.id.editText_alterPaw_newPsw, c[1]);
			type(alter, R.id.editText_alterPaw_newPsw_again, c[2]);
			click(alter, R.id.button_alterPaw_affirm);
			assertEquals(c[3], toast());
		}
		type(alter, R.id.editText_alterPaw_newPsw_again, "xyz789");
		click(alter, R.id.button_alterPaw_affirm);
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		assertEquals("修改成功", toast());
		// A changed password logs the user out and sends them to log-in.
		assertNull(App.currentUser);
		assertNotNull(Members.login(m.getString("telNo"), md5("xyz789")));
	}

	/** The nickname saved from account management is the member's and the wallet shows it on return. */
	@Test
	public void theNicknameSavedShowsInTheWallet() throws Exception {
		JSONObject m = logIn(newPhone());
		ActivityController<MainUi> main = mainUi();
		// The main screen is paused so that its resume below reloads the wallet.
		main.pause();
		G_OtherActivity other = start(G_OtherActivity.class, null);
		assertEquals(m.getString("telNo"), text(other, R.id.TextView_other_VIP_name));
		type(other, R.id.TextView_other_VIP_name, "一二三四五六七");
		// The save reacts to a finger lifted off the button, not to a click.
		release(other.findViewById(R.id.name_up));
		// Seven Chinese characters are one more than allowed.
		assertEquals("昵称最多支持6个汉字或12个字母", toast());
		type(other, R.id.TextView_other_VIP_name, "小王");
		release(other.findViewById(R.id.name_up));
		Waits.until(() -> "保存成功！".equals(toast()));
		// m is the server's live record, so it holds the saved nickname.
		assertEquals("小王", m.getString("nickName"));
		main.resume();
		assertEquals("小王", text(MainUi.wdqbView, R.id.name_tv));
		// Waits for the wallet request started by the resume, so it does not run into the next
		// test.
		settle(main.get());
	}

	/** The member's messages, newest first, eight a page. */
	@Test
	public void messagesComeAPageAtATime() throws Exception {
		JSONObject m = logIn(newPhone());
		for (int i = 1; i <= 10; i++) {
			// Ten messages, with the tenth as the newest.
			AccountRoutes.message(m, "消息" + i, "内容" + i);
		}
		G_MessageActivity messages = Robolectric.buildActivity(G_MessageActivity.class).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.listView_message);
		// The first page holds eight rows, not counting headers and footers.
		Waits.until(() -> list.getAdapter() != null && rows(list) == 8);
		// The first row after the headers is the newest message.
		View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("消息10", text(first, R.id.textView_message_title));
		assertEquals("内容10", text(first, R.id.textView_message_content));
		// Loading more brings the remaining two.
		messages.onLoadMore();
		Waits.until(() -> rows(list) == 10);
	}

	/** The invite code by SMS, WeChat (the share's result shows) and a QR code of the invite link. */
	@Test
	public void friendsAreInvitedBySmsWechatAndQrCode() throws Exception {
		logIn(newPhone());
		// The invite link is built from the member's invite code. The SMS body, the share and the
		// QR code must all carry it.
		String link = "http://www.app-server.example/app/share?code=" + App.currentUser.getInviteCode();
		G_InviteFriendActivity invite = Robolectric.buildActivity(G_InviteFriendActivity.class).setup().get();
		assertEquals(App.currentUser.getInviteCode(), text(invite, R.id.textView_inviteFriend_inviteCode));
		click(invite, R.id.textView_inviteFriend_sms);
		Intent sms = next();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// SENDTO, with the text in sms_body.
		assertTrue(sms.getStringExtra("sms_body").endsWith(link));
		click(invite, R.id.textView_inviteFriend_wechat);
		Waits.until(() -> "分享成功".equals(toast()));
		// shares records what was sent to the Wechat platform, and its last entry is this share.
		List<Platform.ShareParams> shares = ShareSDK.getPlatform(Wechat.NAME).shares;
		assertTrue(shares.get(shares.size() - 1).url.endsWith("code=" + App.currentUser.getInviteCode()));

		click(invite, R.id.textView_inviteFriend_QRcode);
		G_InviteByQRCodeActivity qr = start(G_InviteByQRCodeActivity.class);
		Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imageView_qrcode)).getDrawable()).getBitmap();
		// The image's pixels are read as ARGB and decoded with ZXing to compare against the link.
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
	}

	/** The cache's size and its clearing, the update check, the pay-password routes, logging out. */
	@Test
	public void accountManagementClearsTheCacheChecksTheVersionAndLogsOut() throws Exception {
		JSONObject m = logIn(newPhone());
		String token = App.currentUser.getId();
		Files.write(new File(app.getCacheDir(), "img").toPath(), new byte[2048]);
		mainUi();
		G_OtherActivity other = start(G_OtherActivity.class, null);
		// The 2048 bytes in the cache folder show as 2048 / 1024 = 2.00KB.
		Waits.until(() -> "2.00KB".equals(text(other, R.id.TextView_other_cacheSize)));
		click(other, R.id.layout_other_cacheClear);
		dialogSaying("是否确定清理缓存？").findViewById(R.id.embellish_dialog_confirm).performClick();
		Waits.until(() -> "0B".equals(text(other, R.id.TextView_other_cacheSize)));
		// Clearing empties the cache folder but keeps the folder itself, so list() is an empty
		// array.
		assertEquals(0, app.getCacheDir().list().length);

		click(other, R.id.layout_other_update);
		Waits.until(() -> dialogSaying("当前版本已是最新版") != null);
		// The version dialog is dismissed so that dialogSaying later sees the next dialog.
		ShadowDialog.getLatestDialog().dismiss();

		// "0" means no pay password, and confirming the dialog leads to quick payment; "1" goes
		// straight to password management.
		App.currentUser.setIsHavaPayPasswd("0");
		click(other, R.id.layout_other_Paypwd);
		dialogSaying("您没有设置支付密码，请到《快捷支付》，绑定银行卡设置支付密码！").findViewById(R.id.embellish_dialog_confirm).performClick();
		assertEquals(WDQBQuickPaymentActivitySecound.class.getName(), next().getComponent().getClassName());
		App.currentUser.setIsHavaPayPasswd("1");
		click(other, R.id.layout_other_Paypwd);
		assertEquals(WDQBPasswordManagementActivity.class.getName(), next().getComponent().getClassName());

		click(other, R.id.exitlogin);
		dialogSaying("确定要退出登录？").findViewById(R.id.embellish_dialog_confirm).performClick();
		Waits.until(other::isFinishing);
		assertNull(App.currentUser);
		assertFalse(UserInfo.getIsLogin(app));
		// Logging out also ends the token on the server.
		assertNull(Members.byToken(token));
		assertEquals(View.GONE, MainUi.wdqbView.findViewById(R.id.name_tv).getVisibility());
	}

	/** Account management opened with no member: log-out and the pay password do nothing. */
	@Test
	public void accountManagementWithoutAMemberDoesNothing() throws Exception {
		App.currentUser = null;
		G_OtherActivity other = start(G_OtherActivity.class, null);
		click(other, R.id.exitlogin);
		dialogSaying("确定要退出登录？").findViewById(R.id.embellish_dialog_confirm).performClick();
		click(other, R.id.layout_other_Paypwd);
		// Neither the log-out nor the pay-password row started any screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** An empty opinion is refused; a written one reaches the server. */
	@Test
	public void feedbackNeedsAnOpinionThenReachesTheServer() throws Exception {
		JSONObject m = logIn(newPhone());
		click(start(G_OtherActivity.class, null), R.id.layout_other_feedback);
		G_FeedbackActivity feedback = start(G_FeedbackActivity.class);
		click(feedback, R.id.textView_right);
		// An empty opinion is refused before any request.
		assertEquals("请输入您的建议，我们将全力解决您的问题。", toast());
		type(feedback, R.id.editText_feedback_opinion, "希望多些商家");
		click(feedback, R.id.textView_right);
		Waits.until(feedback::isFinishing);
		assertEquals("提交成功！感谢您的反馈，我们将全力改善！", toast());
		JSONObject f = AccountRoutes.feedbacks.get(AccountRoutes.feedbacks.size() - 1);
		assertEquals("希望多些商家", f.getString("content"));
		// The feedback is stored with the member's id.
		assertEquals(m.getString("id"), f.getString("memberId"));
	}

	/** About us dials the support line. */
	@Test
	public void aboutUsDialsSupport() throws Exception {
		logIn(newPhone());
		click(start(G_OtherActivity.class, null), R.id.layout_other_aboutUs);
		click(start(G_AboutUsActivity.class), R.id.textView_aboutUs_tel);
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// A dial intent whose data is the support number as a tel: URI.
		assertEquals("tel:400-555-0100", dial.getDataString());
	}

	static String newPhone() {
		// Adds the counter to a base number, so the first call gives 13500000001.
		return String.valueOf(13500000000L + ++phones);
	}

	static String md5(String s) throws Exception {
		// Signum 1 keeps the digest positive and %032x pads leading zeros, giving 32 lower-case
		// hex digits, the same form as MD5Util.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}

	/** A member with password abc123 and an invite code, logged in as the app holds it (its token is the id). */
	static JSONObject logIn(String phone) throws Exception {
		JSONObject m = Members.add(phone, md5("abc123"));
		// Same invite-code rule as in the registration test.
		m.put("inviteCode", "m" + phone.substring(5));
		App.currentUser = new User();
		// The token from the server becomes the user's id, as after a real log-in.
		App.currentUser.setId(Members.login(phone, md5("abc123")));
		App.currentUser.setTelNumber(phone);
		App.currentUser.setMemberNo(m.getString("memberNo"));
		App.currentUser.setMemberNickname(m.getString("nickName"));
		App.currentUser.setInviteCode(m.getString("inviteCode"));
		return m;
	}

	/** MainUi as the system starts it, once the wallet has its answer. */
	static ActivityController<MainUi> mainUi() {
		// setup takes the screen through creation to visible.
		ActivityController<MainUi> c = Robolectric.buildActivity(MainUi.class).setup();
		settle(c.get());
		return c;
	}

	/** Waits for the request behind A's loading dialog. */
	static void settle(BaseActivity a) {
		// A screen that never showed a loading dialog counts as settled.
		Waits.until(() -> a.loadingDialog == null || !a.loadingDialog.isShowing());
	}

	static <T extends View> T page(Class<T> type) {
		// Looks through the main pager's pages for one of the given class. If none matches, it
		// throws an AssertionError naming the class.
		for (int i = 0; i < MainUi.viewPager.getChildCount(); i++) {
			if (type.isInstance(MainUi.viewPager.getChildAt(i))) {
				return type.cast(MainUi.viewPager.getChildAt(i));
			}
		}
		throw new AssertionError(type);
	}

	/** Starts the activity that the app asked for last, with its intent; it must be of TYPE. */
	static <T extends Activity> T start(Class<T> type) {
		Intent i = next();
		assertEquals(type.getName(), i.getComponent().getClassName());
		// Builds the screen with that very intent, so its extras reach the screen.
		return Robolectric.buildActivity(type, i).setup().get();
	}

	static <T extends Activity> T start(Class<T> type, Intent i) {
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** The next activity the app starts, once the server has answered. */
	static Intent next() {
		// A one-element array is used because a lambda may only read a local.
		// getNextStartedActivity removes the intent it returns, so successive calls yield the
		// started activities in order.
		Intent[] next = new Intent[1];
		Waits.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/**
	 * setText fires the text watchers as typing would.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** A finger lifted off V. */
	static void release(View v) {
		long t = SystemClock.uptimeMillis();
		// The down time equals the event time and no down event comes before it; the event is at
		// 0,0.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static int rows(ListView list) {
		// The adapter's count includes header and footer views, so they are subtracted.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// The text of the latest toast, or null when none has shown.
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
	}

	/** The showing dialog whose title or message is WORDS, or null. */
	static Dialog dialogSaying(String words) {
		// Only the latest dialog is examined, so an earlier one still showing is not found.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && d.findViewById(R.id.embellish_dialog_title) != null
				&& (words.equals(text(d.getWindow().getDecorView(), R.id.embellish_dialog_title))
						|| words.equals(text(d.getWindow().getDecorView(), R.id.embellish_dialog_content))) ? d : null;
	}
}
