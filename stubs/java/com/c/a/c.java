/* zxing's short name for com.google.zxing.WriterException: carries the real one as its cause. */
package com.c.a;

public class c extends Exception {

	public c(Throwable cause) {
		super(cause);
	}
}
