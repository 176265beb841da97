/*
 * Watches S_DingWeiActivity's search box. The before and after callbacks only log the box's text.
 * onTextChanged resets the city list through pushCity(null) once the box becomes blank.
 */
package com.talretix.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talretix.utils.LogUtils;

final class DingWeiSearchTextWatcher implements TextWatcher {

	final S_DingWeiActivity activity;

    DingWeiSearchTextWatcher( S_DingWeiActivity s_dingweiactivity )
    {
        activity = s_dingweiactivity;
    }

	public final void afterTextChanged(Editable editable)
	{
	     LogUtils.i("S_DingWeiActivity", (new StringBuilder("afterTextChanged 文本 true ：")).append(activity.searchEdit.getText().toString()).toString());
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	     LogUtils.i("S_DingWeiActivity", (new StringBuilder("beforeTextChanged 文本 true ：")).append(activity.searchEdit.getText().toString()).toString());
	}

	/**
	 * Text is read from searchEdit, not from the charsequence argument. Input such as "   " trims
	 * to empty and triggers the reset, while any other text does nothing here.
	 */
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	     String s = activity.searchEdit.getText().toString();
	     LogUtils.i("S_DingWeiActivity", (new StringBuilder("onTextChanged 文本 true ：")).append(s).toString());
	     if (TextUtils.isEmpty(s.trim()))
	     {
	         activity.pushCity(null);
	     }
	}

}
