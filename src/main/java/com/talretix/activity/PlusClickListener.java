/*
 * Increments one cart row's quantity with a ceiling of 99 and shows it. It then writes the value
 * as a string into the matching bean in Go_CarActivity.goodsList and recomputes totals.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.TextView;

import com.talretix.bean.Go_GoodsBean;

final class PlusClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	/**
	 * This array is shared with the row's minus listener, so both change one count.
	 */
	private final int[] numBox;
	private final TextView numView;
	private final int position;

	PlusClickListener(
			CartAdapter adapter, int[] numBox,
			TextView numView, int position) {
		this.adapter = adapter;
		this.numBox = numBox;
		this.numView = numView;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
	this.numBox[0] =this.numBox[0] + 1;
		// Going above 99 is undone. For example, a count of 99 becomes 100 and is then reset to
		// 99.
		if (this.numBox[0] > 99) {
			this.numBox[0] = 99;
		}
		this.numView.setText(new StringBuilder(String.valueOf(this.numBox[0]))
				.toString());
		Go_GoodsBean good = Go_CarActivity.goodsList.get(this.position);
		good.setGoods_num(new StringBuilder(String.valueOf(this.numBox[0]))
					.toString());

		adapter.activity.refreshTotals();
	}
}
