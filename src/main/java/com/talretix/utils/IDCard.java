/*
 * Checks a 15- or 18-digit identity number in a fixed order: length, digits, area, birth date,
 * then the weighted check character for 18 digits. It stops at the first failure and stores that
 * failure's message for get_codeError. A success resets the message to empty, so the message only
 * describes the last call.
 */
package com.talretix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号码校验：15位或18位，地区编码、出生日期，18位的还有末位校验码。verify不通过时
 * get_codeError给出原因。
 */
public class IDCard {
	/** 省级地区编码(前两位) */
	private static final String AREAS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
	/**
	 * Each of the first 17 digits is multiplied by the weight at its position.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	private String codeError = "";

	public boolean verify(String idCard) {
		if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
			codeError = "身份证号码长度应该为15位或18位";
			return false;
		}
		boolean longForm = idCard.length() == 18;
		// Only the 18-digit form may end in a non-digit.
		if (!idCard.substring(0, longForm ? 17 : 15).matches("\\d+")) {
			codeError = "身份证号码除18位的最后一位外都应为数字";
			return false;
		}
		if (!AREAS.contains("," + idCard.substring(0, 2) + ",")) {
			codeError = "身份证地区编码错误";
			return false;
		}
		// 15位的出生日期只有两位年份，都在1900年代
		String birth = longForm ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Strict parsing rejects dates such as 19990230 instead of rolling them over.
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			// Dates after today or before 19000101 are refused. The string compare works because
			// both strings are in yyyyMMdd form.
			if (date.after(new Date()) || birth.compareTo("19000101") < 0) {
				codeError = "身份证出生日期不在有效范围";
				return false;
			}
		} catch (ParseException e) {
			codeError = "身份证出生日期无效";
			return false;
		}
		if (longForm) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
			}
			// The remainder indexes CHECK_CODES: a sum of 200 gives 200 % 11 = 2, which needs 'X'.
			// A lower-case x passes too.
			if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
				codeError = "身份证校验码错误，不是合法的身份证号码";
				return false;
			}
		}
		codeError = "";
		return true;
	}

	public String get_codeError() {
		return codeError;
	}
}
