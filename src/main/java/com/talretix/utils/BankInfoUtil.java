package com.talretix.utils;

/**
 * 银行卡卡号校验
 */
public class BankInfoUtil {

	/**
	 * 13到19位数字，末位是按Luhn算法算出的校验位
	 */
	public static boolean checkBankCard(String cardNo) {
		if (cardNo == null || !cardNo.matches("\\d{13,19}")) {
			return false;
		}
		int sum = 0;
		// From the last digit leftwards, every second digit is doubled, less 9 when above 9.
		for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
			int d = cardNo.charAt(i) - '0';
			if (n % 2 == 1) {
				d = d * 2 > 9 ? d * 2 - 9 : d * 2;
			}
			sum += d;
		}
		return sum % 10 == 0;
	}
}
