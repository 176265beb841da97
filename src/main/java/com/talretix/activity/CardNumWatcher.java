/*
 * Groups card digits as the user types by rewriting the card-number field from inside
 * onTextChanged, then moving the cursor to the end. It handles only single-character insertions
 * and deletions. The digit count used for grouping is the length that TextFormater.replaceBlank
 * returns for the trimmed text.
 */
package com.talretix.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.talretix.utils.LogUtils;
import com.talretix.utils.TextFormater;

/**
 * 银行卡号输入时每4位插入空格
 */
final class CardNumWatcher implements TextWatcher
{
	final WDQBQuickPaymentActivitySecound activity;

	CardNumWatcher(WDQBQuickPaymentActivitySecound act)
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
		LogUtils.i("WDQBQuickPaymentActivitySecound", "start--" + start);
		LogUtils.i("WDQBQuickPaymentActivitySecound", "count--" + count);
		LogUtils.i("WDQBQuickPaymentActivitySecound", "before--" + before);
		LogUtils.i(
				"WDQBQuickPaymentActivitySecound",
				"countssss--" + TextFormater.replaceBlank(s.toString().trim()).length());
		// Typing one character that brings the count to a multiple of 4 appends three spaces, so
		// "1234" becomes "1234   ". The setText call fires this watcher again as a whole-text
		// replacement, which matches neither branch.
		if (count == 1 && before == 0
				&& TextFormater.replaceBlank(s.toString().trim()).length() % 4 == 0)
		{
			activity.cardNumInput.setText(s.toString() + "   ");
			CharSequence charSequence = activity.cardNumInput.getText();
			if (charSequence instanceof Spannable)
			{
				Spannable spanText = (Spannable) charSequence;
				// The cursor moves to the end so the next digit lands after the gap.
				Selection.setSelection(spanText, charSequence.length());
			}
		}
		// Deleting a space of the gap after a group of 4 also cuts that group's last digit.
		if (count == 0 && before == 1 && !s.toString().endsWith("   ")
				&& TextFormater.replaceBlank(s.toString().trim()).length() % 4 == 0
				&& TextFormater.replaceBlank(s.toString().trim()).length() != 0)
		{
			activity.cardNumInput.setText(s.toString().trim()
					.substring(0, s.toString().trim().length() - 1));
			CharSequence charSequence = activity.cardNumInput.getText();
			if (charSequence instanceof Spannable)
			{
				Spannable spanText = (Spannable) charSequence;
				Selection.setSelection(spanText, charSequence.length());
			}
		}
	}
}
