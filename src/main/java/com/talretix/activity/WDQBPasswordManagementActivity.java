/*
 * Shows a two-row menu for payment password management and opens the matching screen for the
 * tapped row. onCreate sets up the title bar and list and registers with ScreenManager, onDestroy
 * unregisters, and onItemClick maps the row position to an activity and its extras.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.StringListAdapter;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包-支付密码管理 页面
 * 
 */
public class WDQBPasswordManagementActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	// 布局变量声明
	private CustomTitleTwo titleBar;
	private NoScrollListview functionList;
	private StringListAdapter functionAdapter;

	public static String setTag;
	public static String modifyTag;
	public static String forgetTag;

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_password_management_activity);
		ScreenManager.getScreenManager().pushActivity(this);

		// 获得组建对象
		titleBar = (CustomTitleTwo) this
				.findViewById(R.id.customTitle_wdqb_password_management);
		functionList = (NoScrollListview) this
				.findViewById(R.id.noScrollListview_wdqb_password_management_function);
		functionList.setOnItemClickListener(this);
		functionList.setSelector(R.drawable.listitem_bk);

		titleBar.setTitleTxt("支付密码管理");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new PasswordManagementTitleCallback(this));

		// The positions in onItemClick follow this order: row 0 is forgetting the password and row
		// 1 is changing it.
		List<String> functions = new ArrayList<String>();
		functions.add("忘记支付密码");
		functions.add("修改支付密码");

		functionAdapter = new StringListAdapter(this, functions, 1);
		functionList.setAdapter(functionAdapter);
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		switch (position) {
		case 0:
			// The forgot-password row opens WDQBQuickPaymentActivitySecound and passes its
			// TYPE_MODIFY constant as TYPE.
			intent = new Intent(this, WDQBQuickPaymentActivitySecound.class);
			intent.putExtra("TYPE", WDQBQuickPaymentActivitySecound.TYPE_MODIFY);
			break;
		case 1:
			// The change-password row opens the new-password screen with TYPE 1 and MODE 1. Any
			// other position leaves intent null, so nothing starts.
			intent = new Intent(this, WDQBSetNewPayPasswordActivity.class);
			intent.putExtra("TYPE", 1);
			intent.putExtra("MODE", 1);
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}
}
