/*
 * Collects a six-digit payment password on an in-layout numeric KeyboardView, with two rows of six
 * dot ImageViews whose visible count updateDots sets. The "MODE" extra picks the layout and what
 * the confirm button does. Mode 1 shows one row plus phone and SMS captcha fields, checks the code
 * locally, then sends the password for validation. Mode 2 shows two rows that must match before
 * the password is submitted; mode 3 only changes labels, since the confirm switch handles modes 1
 * and 2. The "TYPE" extra picks the title and, in mode 2, which parameters are built; typed
 * passwords are shared through static fields of WDQBPasswordManagementActivity, where a type-1
 * change reads the forgetTag that mode 1 writes.
 */
package com.talretix.activity;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.MobileUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.TimeCountButton;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设置新的支付密码
 * 
 */
public class WDQBSetNewPayPasswordActivity extends BaseActivity implements OnItemClickListener {
	// 1--修改支付密码
	// 2--忘记支付密码
	// 3~6--快捷支付
	int type;
	// 1--输入密码和验证码
	// 2--两次输入新密码
	// 3--两次输入快捷支付密码
	private int mode;
	
	private CustomTitleTwo titleBar;
	private TimeCountButton captchaButton;
	private Button confirmButton;
	private EditText phoneEdit;
	private EditText captchaEdit;
	private TextView passwordTip;
	private TextView againTip;
	private TextView captchaTip;
	private LinearLayout captchaLayout;
	// 第一次输入的View
	private LinearLayout firstDotsContainer;
	/**
	 * Each row holds exactly six dots, added in onCreate; updateDots indexes these lists by
	 * position 0 to 5.
	 */
	private List<ImageView> firstDots;
	private LinearLayout secondDotsContainer;
	private List<ImageView> secondDots;

	/**
	 * Digits typed for each row. Mode 2 compares the two and, on a mismatch, clears only
	 * secondInput.
	 */
	StringBuilder firstInput = new StringBuilder();
	StringBuilder secondInput = new StringBuilder();

	// 正确的验证码
	String captcha;
	// 发送验证码的时间
	long captchaSentTime;
	// 用户输入的验证码
	private String captchaInput;
	/**
	 * Trimmed phone number, read when the captcha button is pressed.
	 */
	private String phone;
	

	/**
	 * Per-row digit counters; a mismatch resets secondCount together with secondInput.
	 */
	int firstCount = 0;
	int secondCount = 0;
	/**
	 * Row, 1 or 2, that updateDots redraws; any other value makes updateDots do nothing.
	 */
	int dotRow;
	
	KeyboardView keyboardView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_set_new_pay_password_activity);

		//取出本页面的调用类型：
		Intent intent = getIntent();
		// Missing extras give -1 for both, which matches no case below, so the layout's default
		// texts and visibility remain.
		type = intent.getIntExtra("TYPE", -1);
		mode = intent.getIntExtra("MODE", -1);

		//压入堆栈
		ScreenManager.getScreenManager().pushActivity(this);

		
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_set_new_pay_password);
		// passwordTip
		passwordTip = (TextView) findViewById(R.id.tv_wdqb_set_new_pay_password);
		// againTip
		againTip= (TextView) findViewById(R.id.tv_wdqb_set_new_pay_password_again);
		// captchaTip
		captchaTip = (TextView) findViewById(R.id.tv_wdqb_set_new_pay_password_yzm_expalin);
		// captchaLayout
		captchaLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_set_new_pay_password_yzm);
		// 输入验证码
		captchaEdit = (EditText) findViewById(R.id.et_wdqb_set_new_pay_password_yzm);
		// 输入手机号码
		phoneEdit = (EditText) findViewById(R.id.et_wdqb_set_new_pay_password_phone);
		captchaEdit.setOnClickListener(this);
		phoneEdit.setOnClickListener(this);
		// 完成按钮
		confirmButton = (Button) findViewById(R.id.button_wdqb_set_new_pay_password_donfirm);
		// 验证码按钮
		captchaButton = (TimeCountButton) findViewById(R.id.button_wdqb_set_new_pay_password_yzm);
		captchaButton.setOnClickListener(this);

		// 第一次输入点点的View
		firstDotsContainer = (LinearLayout) findViewById(R.id.linearLayout_password__container);
		// 第二次输入点点的View
		secondDotsContainer = (LinearLayout) findViewById(R.id.linearLayout_password__container_2);
		// 加载输入密码的ImageView
		firstDots = new ArrayList<ImageView>();
		secondDots = new ArrayList<ImageView>();
		firstDots.add((ImageView) findViewById(R.id.password_01));
		firstDots.add((ImageView) findViewById(R.id.password_02));
		firstDots.add((ImageView) findViewById(R.id.password_03));
		firstDots.add((ImageView) findViewById(R.id.password_04));
		firstDots.add((ImageView) findViewById(R.id.password_05));
		firstDots.add((ImageView) findViewById(R.id.password_06));
		// Tapping either dot row goes to a listener that holds this activity, with a separate
		// listener class for each row.
		firstDotsContainer.setOnClickListener(new SetNewPayPasswordFirstModeClickListener(this));
		// 加载确认密码的ImageView
		secondDots.add((ImageView) findViewById(R.id.password_01_2));
		secondDots.add((ImageView) findViewById(R.id.password_02_2));
		secondDots.add((ImageView) findViewById(R.id.password_03_2));
		secondDots.add((ImageView) findViewById(R.id.password_04_2));
		secondDots.add((ImageView) findViewById(R.id.password_05_2));
		secondDots.add((ImageView) findViewById(R.id.password_06_2));
		secondDotsContainer.setOnClickListener(new SetNewPayPasswordSecondModeClickListener(this));

		// 加载键盘视图
		keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
		// The digit pad comes from the keycontent resource. Key previews are off, so pressed keys
		// show no popup.
		Keyboard k1 = new Keyboard(this, R.layout.keycontent);
		keyboardView.setKeyboard(k1);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(false);
		// 添加键盘监听
		keyboardView.setOnKeyboardActionListener(new SetNewPayPasswordKeyboardListener(this));

		//定制化布局：
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
        LayoutParams margin = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are a twentieth of the width, e.g. 54 px on a 1080 px screen. Each dot also gets
        // that much padding on all four sides.
        margin.leftMargin = width / 20;
        margin.rightMargin = width / 20;
        LayoutParams margin1 = new LayoutParams(LayoutParams.MATCH_PARENT, UnitConversionUtils.dipTopx(this, 40));
        margin1.leftMargin = width / 20;
        margin1.rightMargin = width / 20;
        passwordTip.setLayoutParams(margin);
        againTip.setLayoutParams(margin);
        captchaTip.setLayoutParams(margin);
        captchaEdit.setLayoutParams(margin1);
        captchaLayout.setLayoutParams(margin1);
        firstDotsContainer.setLayoutParams(margin);
        secondDotsContainer.setLayoutParams(margin);
        for(ImageView dot:firstDots){
        	dot.setPadding(width / 20, width / 20, width / 20, width / 20);
        }
        for(ImageView dot:secondDots){
        	dot.setPadding(width / 20, width / 20, width / 20, width / 20);
        }
        // Mode 1 removes the second row with GONE, while modes 2 and 3 hide the captcha parts with
        // INVISIBLE, so those parts keep their space in the layout.
        switch (mode) {
		case 1://输入密码和验证码
			//隐藏第二次输入密码
			secondDotsContainer.setVisibility(View.GONE);
			againTip.setVisibility(View.GONE);
			break;
		case 2://两次输入新密码，隐藏验证码
			captchaTip.setVisibility(View.INVISIBLE);
			captchaLayout.setVisibility(View.INVISIBLE);
			passwordTip.setText("请输入新的密码，请勿与银行密码一致");
			againTip.setText("请再次确认新的密码");
			confirmButton.setText("完成提交");
			captchaEdit.setVisibility(View.INVISIBLE);
			break;
		case 3://两次输入快捷支付密码，隐藏验证码
			captchaTip.setVisibility(View.INVISIBLE);
			captchaLayout.setVisibility(View.INVISIBLE);
			passwordTip.setText("请输入快捷支付密码，请勿与银行密码一致");
			againTip.setText("请再次确认快捷支付密码");
			confirmButton.setText("完成提交");
			captchaEdit.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
        
        //设置标题栏
		confirmButton.setOnClickListener(this);
		// Types 3 to 6 all show the same quick-pay title.
		switch (type) {
		case 1://修改支付密码
			titleBar.setTitleTxt("修改支付密码");
			break;
		case 2://忘记支付密码
			titleBar.setTitleTxt("忘记支付密码");
			break;
		case 3://快捷支付
			titleBar.setTitleTxt("快捷支付");
			break;
		case 4://快捷支付
			titleBar.setTitleTxt("快捷支付");
			break;
		case 5://快捷支付
			titleBar.setTitleTxt("快捷支付");
			break;
		case 6://快捷支付
			titleBar.setTitleTxt("快捷支付");
			break;
		default:
			break;
		}
        titleBar.setIsRightVisible(false);
        titleBar.setIsLeftVisible(true);

        //点击事件
        titleBar.onclick(new SetNewPayPasswordTitleCallback(this));

	}

	@Override
	public void onClick(View v) {
		boolean isOk = false;
		switch (v.getId()) {
		// Tapping either text field hides the number pad, so the system keyboard can be used there
		// instead.
		case R.id.et_wdqb_set_new_pay_password_yzm:{
			captchaEdit.requestFocus();
			hideKeyboard();
		}
		break;
		case R.id.et_wdqb_set_new_pay_password_phone:{
			phoneEdit.requestFocus();
			hideKeyboard();
		}
		break;
		case R.id.button_wdqb_set_new_pay_password_yzm:
			phone = phoneEdit.getText().toString().trim();
			if (phone == null || phone.length() == 0) {
				ToastUtil.toast(this, "手机号码不能为空");
			} else if (!MobileUtils.isMobileNO(phone)) {
				ToastUtil.toast(this, "手机号码格式不正确");
			} else {
				//是手机号码格式，继续
				//判断网络是否连接
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
				}else{
					//显示进度条
					showLoadingDialog();
					//开始倒计时
					captchaButton.TimeStart();
					//获得Param
					Map<String, String> params = ReqRequest.getParamsCaptcha(App.currentUser.getId(), "3",
							phone);
					// params carries the user id, a fixed code argument passed as is, and the
					// phone. The countdown above starts as the request goes out, before any reply.
					LogUtils.i("WDQBSetNewPayPasswordActivity", params.toString());
					//发送请求
					httpEngine.requestPostHttps(this, "https://www.mall.example/app/business/member/shortmsgcode", params, new SetNewPayPasswordSmsCodeCallback(this));
				}
			}
			break;
		case R.id.button_wdqb_set_new_pay_password_donfirm:

			// 按钮的功能由mode决定
			switch (mode) {
			// Mode 1 stores the typed password in forgetTag first, before any check; a later
			// type-1 change reads it as the old password.
			case 1:
				//输入密码和验证码
				WDQBPasswordManagementActivity.forgetTag = firstInput.toString();
				// The checks below run in order: expiry (5*60*1000 = 300000 ms since
				// captchaSentTime), then code match, then length 6, then a non-empty code. While
				// captchaSentTime is still 0, the elapsed time far exceeds the limit, so the
				// expired message shows until a send time is stored. A null captcha never equals
				// the input.
				LogUtils.i("WDQBSetNewPayPasswordActivity", "password length--->" + firstInput.length());
				// 用户输入的验证码
				captchaInput = captchaEdit.getText().toString();
				// 首先判断验证码是否在有效期内
				if (System.currentTimeMillis() - captchaSentTime > 5 * 60 * 1000) {
					//已经失效了
					ToastUtil.toast(this, "验证码已失效，请重新获取");
				} else if (!captchaInput.equals(captcha)) {
					//验证码错误
					ToastUtil.toast(this, "验证码错误");
				} else {
					//验证码正确，继续
					if (firstInput.length() != 6) {
						//不足6位
						ToastUtil.toast(this, "请输入6位完整密码");
					}else if((captchaEdit.getText().toString()==null)|(captchaEdit.getText().toString().trim().isEmpty())){
						ToastUtil.toast(this, "请填写验证码");
					}else {
						//判断没有问题
						isOk = true;
					}
				}
				// The loading dialog appears before the network check and is dismissed again if
				// there is no connection. Otherwise the password goes to the validation endpoint
				// with a callback holding this activity.
				if(isOk){
					//显示进度条
					showLoadingDialog();
					//判断网络是否连接
					if (!NetworkUtil.isNetWorking(this)) {
						ToastUtil.toast(this, "网络连接失败");
						dismissLoadingDialog();
					}else{
						//验证支付密码
						String url = "https://www.mall.example/app/business/member/validatepaypasswd";
						//获取参数
						Map<String, String> params = ReqRequest.getParamsByPayPassword(App.currentUser.getId(), firstInput.toString());
						//发送请求
						httpEngine.requestPostHttps(this, url, params, new SetNewPayPasswordVerifyCallback(this));
					}
				}
				break;
			case 2:
				//两次输入密码
				boolean isSame = false;
				// Both rows are copied into static fields that outlive this screen; setTag is the
				// value submitted below.
				WDQBPasswordManagementActivity.modifyTag = firstInput.toString();
				WDQBPasswordManagementActivity.setTag = secondInput.toString();
				LogUtils.i("WDQBSetNewPayPasswordActivity", "fristPassword length--->" + WDQBPasswordManagementActivity.modifyTag.length());
				LogUtils.i("WDQBSetNewPayPasswordActivity", "secoundPassword length--->" + WDQBPasswordManagementActivity.setTag.length());
				// Equality is tested before length, and equal strings share one length, so
				// checking firstInput alone enforces the six-digit rule.
				isSame = WDQBPasswordManagementActivity.modifyTag.equals(WDQBPasswordManagementActivity.setTag);
				// 获得两次密码，是否相同
				if(!isSame){
					//两次密码不一样
					ToastUtil.toast(this, "两次密码输入不一致");

					//直接跳回到第二次输入
					dotRow = 2;
			    	// E.g. "123456" then "123450": the first row is kept, while the second row's
			    	// text, counter and dots are cleared. dotRow is set to 2 so that updateDots(0)
			    	// blanks that row.
			    	secondInput.delete(0, secondInput.length());
					secondCount=0;
					LogUtils.i("WDQBSetNewPayPasswordActivity", "secoundPassword--->" + secondInput.toString());
					updateDots(0);
				}else if (firstInput.length() != 6) {
					//不足6位
					ToastUtil.toast(this, "请输入6位完整密码");
				}else{
					//显示进度条
					showLoadingDialog();
					Map<String, String> params = null;
					// Type 1 sends a change with forgetTag as the old password and setTag as the
					// new one. Types 2, 4, 5 and 6 send a plain set with setTag; other types leave
					// params null. Both cases post to the same endpoint.
					switch (type) {
					case 1:
						params = ReqRequest.getParamsChangePayPassword(App.currentUser.getId(), WDQBPasswordManagementActivity.forgetTag, WDQBPasswordManagementActivity.setTag);
						break;
					case 2:
						params = ReqRequest.getParamsSetPayPassword(App.currentUser.getId(), WDQBPasswordManagementActivity.setTag);
						break;
					case 4:
						params = ReqRequest.getParamsSetPayPassword(App.currentUser.getId(), WDQBPasswordManagementActivity.setTag);
						break;
					case 5:
						params = ReqRequest.getParamsSetPayPassword(App.currentUser.getId(), WDQBPasswordManagementActivity.setTag);
						break;
					case 6:
						params = ReqRequest.getParamsSetPayPassword(App.currentUser.getId(), WDQBPasswordManagementActivity.setTag);
						break;
					default:
						break;
					}
					//判断网络是否连接
					if (!NetworkUtil.isNetWorking(this)) {
						ToastUtil.toast(this, "网络连接失败");
						dismissLoadingDialog();
					}else{
						//修改支付密码
						String url = "https://www.mall.example/app/business/member/paypasswd";
						//发送请求
						httpEngine.requestPostHttps(this, url, params, new SetNewPayPasswordSubmitCallback(this));
					}
				}
				break;
			default:
				break;
			}
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	// 收起系统输入法，显示数字键盘
	private void showKeyboard() {
		// The system soft keyboard is hidden only when a focused view with a window token exists;
		// then the number pad is made visible.
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		int visibility = keyboardView.getVisibility();
		if (visibility == View.GONE || visibility == View.INVISIBLE) {
			keyboardView.setVisibility(View.VISIBLE);
		}
	}

	// 切换到点击的那一行点点，显示数字键盘
	static void refreshMode(WDQBSetNewPayPasswordActivity activity) {
		// This static package-level entry lets classes that hold the activity open the number pad
		// through the private showKeyboard.
		activity.showKeyboard();
	}

	final void hideKeyboard() {
		// Only a visible pad is switched to GONE; a pad that is already hidden is left as it is.
		if (keyboardView.getVisibility() == View.VISIBLE) {
			keyboardView.setVisibility(View.GONE);
		}
	}
	/**
	 * Pops this activity from ScreenManager's stack, balancing the push in onCreate.
	 */
	@Override
	protected void onDestroy() {
		//弹出堆栈
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
	void updateDots(int count) {
		// Hides all six dots of the chosen row, then shows the first count of them. E.g. count 3
		// leaves dots 0 to 2 visible and 3 to 5 hidden. count must lie in 0 to 6, since each list
		// holds six views.
		switch (dotRow) {
		case 1:
			for (int i = 0; i < 6; i++) {
				firstDots.get(i).setVisibility(View.INVISIBLE);
			}
			for (int i = 0; i < count; i++) {
				firstDots.get(i).setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			for (int i = 0; i < 6; i++) {
				secondDots.get(i).setVisibility(View.INVISIBLE);
			}
			for (int i = 0; i < count; i++) {
				secondDots.get(i).setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the visible number pad; only a back press with the pad already
			// hidden finishes the screen. super.onKeyDown is skipped for back.
			if (keyboardView.getVisibility() == View.VISIBLE) {
				keyboardView.setVisibility(View.GONE);
			} else {
				finishWithAnim();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
