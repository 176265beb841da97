package com.talretix.ui;

import android.view.View;

/** 
* 菜单控件点击事件接口
*/
public interface IMenuOnClickListener {

	// 按钮1点击事件
	void setMenu1OnClickListener(View v);

	// 按钮2点击事件
	void setMenu2OnClickListener(View v);

	// 按钮3点击事件
	void setMenu3OnClickListener(View v);

	// 按钮4点击事件
	void setMenu4OnClickListener(View v);

	// 按钮5点击事件
	void setMenu5OnClickListener(View v);

}
