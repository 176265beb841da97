/*
 * Returns true only for an 11-digit number starting with 13, 14, 15, 17 or 18, and false for
 * anything else, including null.
 */
package com.talretix.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileUtils {
	public static boolean isMobileNO(String mobiles) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		try {
			p = Pattern.compile("^(13|14|15|17|18)\\d{9}$"); // 验证手机号
			m = p.matcher(mobiles);
			b = m.matches();
		} catch (Exception e){
			
		}
		return b;
	}

}
