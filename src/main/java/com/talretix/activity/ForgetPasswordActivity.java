/*
 * Password-reset screen: the user requests an SMS code for a phone number, then submits that code
 * with a new password typed twice. onCreate prefills the phone from the launching intent's phone
 * extra and binds both buttons to onClick. Requesting a code stores the trimmed phone in the phone
 * field, and submit compares the edit box against that stored value, so the code stays tied to the
 * number it was sent for. Submit checks the entered code against expectedCaptcha and
 * captchaSentTime before sending anything. Each of the two requests goes through httpEngine with
 * its own callback object.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.MD5Util;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.TimeCountButton;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

/**
 * @Description: 忘记密码页
 */
public class ForgetPasswordActivity extends BaseActivity {

    private CustomTitleTwo titleView;
    private EditText newPasswordEdit;
    private EditText phoneEdit;
    private EditText captchaEdit;
    private EditText passwordAgainEdit;
    TimeCountButton captchaButton;
    String expectedCaptcha;
    private String newPassword;
    private String captcha;
    private String phone;
    private String passwordAgain;
    /**
     * Millisecond timestamp compared with System.currentTimeMillis(). While it stays at its
     * default of 0, every submit fails the five-minute check.
     */
    long captchaSentTime;

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_forget_getCaptcha:
                // The phone is stored before it is validated, so even a rejected number replaces
                // the phone that submit later compares against.
                phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toast(this, "手机号码不能为空");
                } else if (!G_Utils.isMobileNO(phoneEdit.getText().toString().trim())) {
                    ToastUtil.toast(this, "手机号码格式不正确");
                } else if (!NetworkUtil.isNetWorking(this)) {
                    ToastUtil.toast(this, "网络连接失败");
                } else {
                    showLoadingDialog();
                    //领取验证码
                    Map<String, String> params = ReqRequest.getParamsCaptcha("1", "2",
                            phone);
                    LogUtils.i("ForgetPasswordActivity",params.toString());
                    httpEngine.requestPostHttps(this, "https://api.example/app/business/member/shortmsgcode",
                            params, new ForgetPasswordRequest(this));
                }
                break;
            case R.id.button_forget_submit:
                //修改密码
                newPassword = newPasswordEdit.getText().toString().trim();
                captcha = captchaEdit.getText().toString().trim();
                passwordAgain = passwordAgainEdit.getText().toString().trim();

                boolean flag = false;
                // This check reads the stored phone, not the box. A submit with no phone extra and
                // no prior code request stops here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toast(this, "手机号码不能为空");
                } else if (!G_Utils.isMobileNO(phoneEdit.getText().toString().trim())) {
                    ToastUtil.toast(this, "手机号码格式不正确");
                } else if (!TextUtils.isEmpty(phone) && !phoneEdit.getText().toString().trim().equals(phone)) {
                    ToastUtil.toast(this, "手机号码改变，请重新获取验证码");
                } else if (TextUtils.isEmpty(captcha)) {
                    ToastUtil.toast(this, "请输入手机验证码");
                } else if (System.currentTimeMillis() - captchaSentTime > 5 * 60 * 1000) {
                    ToastUtil.toast(this, "验证码已失效，请重新获取");
                } else if (!captcha.equals(expectedCaptcha)) {
                    ToastUtil.toast(this, "验证码错误");
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtil.toast(this, "请输入新的密码");
                } else if (newPassword.length() > 20 || newPassword.length() < 6) {
                    ToastUtil.toast(this, "请输入6-20位的密码");
                } else if (!newPassword.equals(passwordAgain)) {
                    ToastUtil.toast(this, "两次密码输入不一致");
                } else {
                    flag = true;
                }
                if (flag) {
                    if (!NetworkUtil.isNetWorking(this)) {
                        ToastUtil.toast(this, "网络连接失败");
                    } else {
                        showLoadingDialog();
                        // The new password is passed through MD5Util.getMD5String before it goes
                        // into the parameters, and the log line prints only the parameter names.
                        Map<String, String> params = ReqRequest.getParamsPassword(
                                captcha, phone, MD5Util.getMD5String(newPassword));
                        LogUtils.i("ForgetPasswordActivity", params.keySet().toString());
                        httpEngine.requestPostHttps(this,
                                "https://api.example/app/business/member/forgotpwd", params, new ForgetPasswordRequestCallback(this));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forget_password);
        screenManager.pushActivity(this);
        this.phone = getIntent().getStringExtra("phone");
        titleView = (CustomTitleTwo) findViewById(R.id.title_forget);
        newPasswordEdit = (EditText) findViewById(R.id.editText_forget_newPassword);
        phoneEdit = (EditText) findViewById(R.id.editText_forget_phone);
        phoneEdit.setText(phone);
        captchaEdit = (EditText) findViewById(R.id.editText_forget_captcha);
        passwordAgainEdit = (EditText) findViewById(R.id.editText_forget_passwordAgain);
        captchaButton = (TimeCountButton) findViewAndBindClick(R.id.button_forget_getCaptcha);
        findViewAndBindClick(R.id.button_forget_submit);

        titleView.setTitleTxt("忘记密码");
        titleView.setIsRightVisible(false);
        titleView.onclick(new ForgetPasswordTitleCallback(this));
    }

    @Override
    protected void onDestroy() {
        screenManager.popActivity(this);
        super.onDestroy();
    }
}
