/* zxing's short name for com.google.zxing.common.BitMatrix: a() width, b() height, a(x, y) one module, read from the real matrix. */
package com.c.a.a;

import com.google.zxing.common.BitMatrix;

public final class b {

	private final BitMatrix matrix;

	public b(BitMatrix matrix) {
		this.matrix = matrix;
	}

	public int a() {
		return matrix.getWidth();
	}

	public int b() {
		return matrix.getHeight();
	}

	public boolean a(int x, int y) {
		return matrix.get(x, y);
	}
}
