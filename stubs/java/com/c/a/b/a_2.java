/* zxing's short name for com.google.zxing.qrcode.QRCodeWriter: encodes with the real zxing core. */
package com.c.a.b;

import com.c.a.a.b;
import com.c.a.b_2;
import com.c.a.c;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public final class a_2 {

	private final QRCodeWriter writer = new QRCodeWriter();

	public b a(String contents, com.c.a.a_2 format, int width, int height) throws c {
		return a(contents, format, width, height, null);
	}

	public b a(String contents, com.c.a.a_2 format, int width, int height, Hashtable<b_2, String> hints) throws c {
		Map<EncodeHintType, Object> real = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		if (hints != null) {
			for (Map.Entry<b_2, String> e : hints.entrySet()) {
				real.put(EncodeHintType.valueOf(e.getKey().name()), e.getValue());
			}
		}
		try {
			return new b(writer.encode(contents, com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height, real));
		} catch (WriterException e) {
			throw new c(e);
		}
	}
}
