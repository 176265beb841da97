package com.talretix.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpressionUtils {
	/*
	 * ^ ---- 开始 $ ---- 结束 + ---- >=1个字符 {x,y} ---- >=x 和 <=y个 [] ---- 表示一整个汉字
	 * \\d ---- 表示数字 \\w ---- [0-9A-Za-z]表示数字大小写三类都包括，下划线也包括 若要匹配特殊字符，需要在特殊字符钱加上 \\
	 * 如匹配. \\. ---- ^[\\w-]+ ---- 表示 数字 英文大小写 和 下划线 或减号 匹配一个或多个。
	 */

	// 只允许中文
	public static boolean regularExpression_Chinese(String str) {
		/*
		 * 总结： 要匹配中文，首先要知道，中文处于一个Unicode的区段中，即[\u4e00-\u9fa5]
		 * ，这个表达式可以匹配中文，此后就等于中文匹配、英文不匹配。
		 */
		String regex = "^[\u4E00-\u9FA5]*$";
		// The star also matches an empty string, so "" returns true.
		Pattern pat = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher mat = pat.matcher(str);
		// matches() runs twice, once for the log and once for the result; both give the same
		// answer.
		Log.i("HSGHADYAFF", mat.matches() + "");
		return mat.matches();

	}


	// 中文 数字 大小写英文
	public static boolean regularExpression_Chinese_num_english(String str) {
		String regex = "^[0-9A-Za-z\u4E00-\u9FA5]*$";
		Pattern pat = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher mat = pat.matcher(str);
		Log.i("HSGHADYAFF", mat.matches() + "");
		return mat.matches();

	}

}
