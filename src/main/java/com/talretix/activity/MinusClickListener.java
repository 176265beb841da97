/*
 * Decrements one cart row's quantity with a floor of 1 and shows it. It then writes the value as a
 * string into the matching bean in Go_CarActivity.goodsList and recomputes totals.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.TextView;

import com.talretix.bean.Go_GoodsBean;

final class MinusClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	/**
	 * This array is shared with the row's plus listener, so both change one count.
	 */
	private final int[] numBox;
	private final TextView numView;
	private final int position;

	MinusClickListener(
			CartAdapter adapter, int[] numBox,
			TextView numView, int position) {
		this.adapter = adapter;
		this.numBox = numBox;
		this.numView = numView;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.numBox[0] =this.numBox[0] - 1;
		// Going below 1 is undone. For example, a count of 1 becomes 0 and is then reset to 1.
		if (this.numBox[0] <= 0) {
			this.numBox[0] = 1;
		}
		this.numView.setText(new StringBuilder(String.valueOf(this.numBox[0]))
				.toString());
		Go_GoodsBean good = Go_CarActivity.goodsList.get(this.position);
		good.setGoods_num(new StringBuilder(String.valueOf(this.numBox[0]))
				.toString());

		adapter.activity.refreshTotals();
	}
}
