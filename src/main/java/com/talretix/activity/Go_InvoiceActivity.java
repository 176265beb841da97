/*
 * Lets the user choose between a personal and a company invoice title and stores the choice in the
 * private "config" preferences, under keys that end in the current user's id. onCreate restores
 * the checked option and the saved company name from those keys. The save button checks the
 * company name when the second option is chosen, writes the keys, and then schedules
 * InvoiceFinishRunnable. Go_PlaceOrderActivity reads the same keys when it builds its order
 * request.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;

//发票信息
public class Go_InvoiceActivity extends BaseActivity {

	/**
	 * Only gets the new-task flag in onCreate; nothing in this class starts an activity with it.
	 */
	Intent intent = new Intent();
	/**
	 * Assigned in onCreate, and onClick relies on that having happened.
	 */
	private SharedPreferences preferences;
	private RadioGroup invoiceTypeGroup;
	private EditText invoiceTitleEdit;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_inv_save: {
			// Only the two known radio ids write anything. With nothing checked the id matches
			// neither case, so nothing is saved, but the delayed runnable below is still
			// scheduled.
			switch (invoiceTypeGroup.getCheckedRadioButtonId()) {
			case R.id.rb_invoice1:
				 // "0" marks a personal title. A company name saved earlier is left in place, so
				 // it reappears if the user switches back.
				 preferences.edit().putString("checkedTitleId"+App.currentUser.getId(),"0").commit();
				break;
			case R.id.rb_invoice2: {
				// Blank or whitespace-only input is rejected before anything is written, so the
				// stored choice stays as it was.
				if(TextUtils.isEmpty(invoiceTitleEdit.getText().toString().trim())){
					ToastUtil.toast(this, "请填写发票抬头单位信息");
					return ;
				}
				//单位信息不能超过50个字符
				if(!TextUtils.isEmpty(invoiceTitleEdit.getText().toString())){
					// The length is checked on the untrimmed text, so surrounding spaces count.
					// For example, a 49-character name with two trailing spaces is 51 characters
					// and is rejected.
					if(invoiceTitleEdit.getText().toString().length()>50){
						ToastUtil.toast(this,"单位信息限50个字符");
						return;
					}
				}
				// The name is written before the "1" flag, and both use commit, so they are saved
				// synchronously before the runnable is scheduled.
				preferences.edit().putString(
						"danweixinxi"+App.currentUser.getId(),
						invoiceTitleEdit.getText().toString() + "").commit();
				 preferences.edit().putString("checkedTitleId"+App.currentUser.getId(),"1").commit();

			}
				break;
			}
			// Runs InvoiceFinishRunnable with this activity after a 200 ms delay.
			new Handler().postDelayed(new InvoiceFinishRunnable(this), 200);
		}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_invoice);
		ScreenManager.getScreenManager().pushActivity(this);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		// 头标题
		CustomTitleTwo ctt2 = (CustomTitleTwo) findViewById(R.id.custom_title2);
		ctt2.setTitleTxt("发票信息");
		// 是否右侧显示图标
		ctt2.setIsRightVisible(false);
		ctt2.onclick(new InvoiceTitleCallback(this));
		//发票信息
		invoiceTitleEdit = (EditText) findViewById(R.id.editText_invoice_notes);
		//发票类型
		invoiceTypeGroup = (RadioGroup) findViewById(R.id.rg_invoice);
		// A missing key defaults to "0", so a user with no saved choice sees the personal option
		// checked.
		if("0".equals(preferences.getString("checkedTitleId"+App.currentUser.getId(),"0"))){
			invoiceTypeGroup.check(R.id.rb_invoice1);
		}else{
			invoiceTypeGroup.check(R.id.rb_invoice2);
		}
			
		// The stored name defaults to "", so the field starts empty for a user with no saved name.
		invoiceTitleEdit
				.setText(""
						+ preferences.getString(
								"danweixinxi"+App.currentUser.getId(), ""));
		findViewAndBindClick(R.id.bt_inv_save);
	}

	@Override
	protected void onDestroy() {
		// Only hides the keyboard when some view still has focus, because that view supplies the
		// window token.
		InputMethodManager imm = App.inputMethodManager;
		View focus = Go_InvoiceActivity.this.getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Matches the push in onCreate, so ScreenManager does not keep this destroyed activity.
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
