/*
 * Collects a feedback text and posts it with the user id. checkOpinion and submitFeedback are
 * static and take the activity; checkOpinion must run first, because it copies the trimmed text
 * into opinion, which submitFeedback sends. A timer task scheduled in onCreate is cancelled on
 * destroy.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Timer;

/**
 * 意见反馈
 */
public class G_FeedbackActivity extends BaseActivity {
	
	private CustomTitleTwo titleBar; 
	EditText opinionEdit;
	String opinion;
	String contact;
	/**
	 * Stays empty when no user is logged in, so feedback can still be sent.
	 */
	String userId = "";
	String source;
	private Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_feedback);
		screenManager.pushActivity(this);
		// layout
		titleBar = (CustomTitleTwo) findViewById(R.id.title_feedback);
		titleBar.setIsRightVisible(false);
		titleBar.setTitleTxt("意见反馈");
		titleBar.setRightTxt("提交");
		titleBar.onclick(new FeedbackTitleCallback(this));
		opinionEdit = (EditText) findViewById(R.id.editText_feedback_opinion);
		opinionEdit.requestFocus();
		opinionEdit.setFocusable(true);
		opinionEdit.setFocusableInTouchMode(true);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInputFromInputMethod(opinionEdit.getWindowToken(), 0);
		timer = new Timer();
		// Delayed by 998 ms; the timer is kept so onDestroy can cancel a task still pending.
		timer.schedule(new ShowKeyboardTask(this), 998);
		
		if (App.currentUser != null) {
			userId = App.currentUser.getId();
		}
	}

	// 检查是否填写了反馈内容
	static boolean checkOpinion(G_FeedbackActivity activity) {
		// Whitespace-only input counts as empty after the trim, and the prompt toast is shown.
		activity.opinion = activity.opinionEdit.getText().toString().trim();
		if (TextUtils.isEmpty(activity.opinion)) {
			ToastUtil.toast(activity, "请输入您的建议，我们将全力解决您的问题。");
			return false;
		}
		return true;
	}

	// 提交反馈
	static void submitFeedback(G_FeedbackActivity activity) {
		// Offline, it only toasts; the loading dialog appears only once the request is sent, and
		// the reply goes to FeedbackRequestCallback.
		if (!NetworkUtil.isNetWorking(activity)) {
			ToastUtil.toast(activity, "网络连接失败");
		} else {
			activity.showLoadingDialog();
			net.tsz.afinal.http.AjaxParams requestParams = ReqRequest.getParamsFeedback(activity.userId, activity.opinion, activity.contact, activity.source);
			LogUtils.i("G_FeedbackActivity", requestParams.toString());
			httpEngine.requestPost("http://www.app-server.example/app/business/feedback/save", requestParams, new FeedbackRequestCallback(activity));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the pending task so it cannot run after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
