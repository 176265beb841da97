/*
 * Lets the current user send a written complaint about the shop passed in the "shopId" extra.
 * onCreate sets up the title bar and binds the submit button. Submit rejects an empty opinion,
 * shows the loading dialog and then checks connectivity. It posts the complaint with the user's id
 * and phone from App.currentUser, and ComplaintRequestCallback handles the reply.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

public class S_ComplaintActivity extends BaseActivity {
	
	private CustomTitleTwo titleBar;
	private EditText opinionField;
	private String complaintType="";
	private String opinion;
	/** 匿名标签 */
	private String anonymousLabel="匿名";
	private String shopId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_complaint);

		// May be null when the extra is absent; it is passed through unchanged to the request.
		shopId = getIntent().getStringExtra("shopId");
		titleBar = (CustomTitleTwo) findViewById(R.id.title_complaint);
		titleBar.setIsRightVisible(false);
		titleBar.setTitleTxt("投诉");
		titleBar.onclick(new ComplaintTitleCallback2(this));
		opinionField = (EditText) findViewById(R.id.editText_complaint_opinion);
		findViewAndBindClick(R.id.button_complaint_submit);

		screenManager.pushActivity(this);
		
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_complaint_submit:
			opinion = opinionField.getText().toString().trim();
			boolean allValid = false;
			// The text is trimmed before this check, so input of only spaces counts as empty.
			if (TextUtils.isEmpty(opinion)) {
				ToastUtil.toast(this, "请输入您的意见");
			} else {
				allValid = true;
			}
			if (allValid) {
				// The dialog is shown before the network check, so the offline branch must close
				// it itself.
				showLoadingDialog();
				// The untrimmed field text is sent, so leading and trailing spaces are kept.
				// App.currentUser must be non-null here.
				net.tsz.afinal.http.AjaxParams params = ReqRequest.getParamsComplaint(App.currentUser.getId(), opinionField.getText().toString(), App.currentUser
						.getTelNumber(), "", shopId, "1");
				LogUtils.i("S_ComplaintActivity", params.toString());
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
					dismissLoadingDialog();
				} else {
					// The dialog stays open here and is left to the callback that receives the
					// reply.
					httpEngine.requestPost("http://www.shop.example/app/business/complain/appAddComplain", params, new ComplaintRequestCallback(this));
				}
			}
			break;

		default:
			break;
		}
	}
}
