/* zxing's short name for com.google.zxing.BarcodeFormat (the one format the code names); the writer hands it on by name. */
package com.c.a;

public enum a_2 {
	QR_CODE
}
