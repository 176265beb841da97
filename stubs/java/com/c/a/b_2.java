/* zxing's short name for com.google.zxing.EncodeHintType (the one hint the code names); the writer hands it on by name. */
package com.c.a;

public enum b_2 {
	CHARACTER_SET
}
