/*
 * Formats the validity-date field of the third quick-payment screen by rewriting it inside
 * onTextChanged. A slash is added after the second typed character, and a single deletion that
 * leaves two characters also drops the second one. The cursor moves to the end after each rewrite.
 */
package com.talretix.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.talretix.utils.LogUtils;

/**
 * 有效期输入时在月份后自动补上"/"
 */
final class ValidTimeWatcher implements TextWatcher
{
	final WDQBQuickPaymentActivityThrid activity;

	ValidTimeWatcher(WDQBQuickPaymentActivityThrid act)
	{
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		LogUtils.i("WDQBQuickPaymentActivityThrid", "start" + start);
		LogUtils.i("WDQBQuickPaymentActivityThrid", "before" + before);
		LogUtils.i("WDQBQuickPaymentActivityThrid", "count" + count);
		String str = s.toString();

		// Typing the second character, for example "1" then "2", turns "12" into "12/". The nested
		// setText call reports the whole text as replaced, so neither branch fires again.
		if (before == 0 && count == 1 && str.length() == 2)
		{
			activity.validTimeInput.setText(str + "/");
			CharSequence charSequence = activity.validTimeInput.getText();
			if (charSequence instanceof Spannable)
			{
				Spannable spanText = (Spannable) charSequence;
				Selection.setSelection(spanText, charSequence.length());
			}
		}
		// Deleting "/" from "12/" leaves "12", which then becomes "1".
		if (before == 1 && count == 0 && str.length() == 2)
		{
			activity.validTimeInput.setText(str
					.substring(0, str.length() - 1));
			CharSequence charSequence = activity.validTimeInput.getText();
			if (charSequence instanceof Spannable)
			{
				Spannable spanText = (Spannable) charSequence;
				Selection.setSelection(spanText, charSequence.length());
			}
		}
	}
}
