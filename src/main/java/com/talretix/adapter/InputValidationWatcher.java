package com.talretix.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talretix.utils.RegularExpressionUtils;
import com.talretix.utils.ToastUtil;

/**
 * 输入框验证监听器
 * 
 */
public final class InputValidationWatcher implements TextWatcher {
	
	/**
	 * 执行正则验证  中文
	 */
	private static final int VALIDATION_CHINESE = 1;
	/**
	 * 执行正则验证  中文,字母,数字
	 */
	private static final int VALIDATION_CHINESE_ENGLISH_NUMBER = 2;
	/**
	 * 限制输入方式
	 */
	private int mode;
	/**
	 * 监听所属输入框
	 */
	private EditText editText;
	/**
	 * 上下文
	 */
	private Context context;
	
	/**
	 * mode 1 allows Chinese only and mode 2 allows Chinese, letters and digits. Any other value
	 * turns checking off.
	 */
	public InputValidationWatcher(Context context, EditText editText, int mode) {
		this.editText = editText;
		this.context = context;
		this.mode = mode;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String value = s.toString();
		switch (mode) {
		case VALIDATION_CHINESE:
			if (count > 0 && !RegularExpressionUtils.regularExpression_Chinese(value)) {
				showToast("输入不合法,请输入中文");
				// On failure the disallowed characters just inserted are removed, wherever they
				// were typed. Pure deletions insert nothing and are not checked. setText
				// fires onTextChanged again, so the shortened text is checked too.
				String kept = value.substring(start, start + count).replaceAll("[^\u4E00-\u9FA5]", "");
				editText.setText(value.substring(0, start) + kept + value.substring(start + count));
				CharSequence text = editText.getText();
				// Moves the cursor to the end of the characters kept.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, Math.min(start + kept.length(), text.length()));
				}
			}
			break;
		case VALIDATION_CHINESE_ENGLISH_NUMBER:
			if (count > 0 && !RegularExpressionUtils.regularExpression_Chinese_num_english(value)) {
				showToast("输入不合法,请输入中文,英文或数字");
				String kept = value.substring(start, start + count).replaceAll("[^0-9A-Za-z\u4E00-\u9FA5]", "");
				editText.setText(value.substring(0, start) + kept + value.substring(start + count));
				CharSequence text = editText.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, Math.min(start + kept.length(), text.length()));
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提示
	 */
	private void showToast(String message){
		ToastUtil.toast(context, message);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
