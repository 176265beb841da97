/*
 * Toggles the selection of one cart row and then rebuilds the shared selectedGoods list from every
 * checked item in Go_CarActivity.goodsList. When at least one item is selected, it shows the
 * title-bar delete icon and sets pendingDelete. Otherwise it hides the icon and clears the flag.
 * In every case it finishes by recomputing the totals.
 */
package com.talretix.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.talretix.R;
import com.talretix.bean.Go_GoodsBean;

import java.util.ArrayList;

final class CartItemClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	private final int position;
	private final View itemView;

	CartItemClickListener(
			CartAdapter adapter,
			int position, View itemView) {
		this.adapter = adapter;
		this.position = position;
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View view) {
		// The item is read through the cart list view at the position captured when the row was
		// bound.
		Object item = adapter.activity.cartList
				.getItemAtPosition(this.position);

		if (item != null) {
			final CheckBox cb = (CheckBox) this.itemView.findViewById(R.id.cb);
			Go_GoodsBean good = (Go_GoodsBean) item;
			// The checkbox and the bean flag are flipped together so that the rendered state and
			// the data agree.
			if (good.isChecked) {
				cb.setChecked(false);
				good.setChecked(false);
			} else {
				cb.setChecked(true);
				good.setChecked(true);
			}
		}
		if (Go_CarActivity.selectedGoods == null) {
			Go_CarActivity.selectedGoods = new ArrayList<Go_GoodsBean>();
		}

		// The list is emptied before refilling, so items unchecked earlier drop out.
		Go_CarActivity.selectedGoods.clear();

		for (Go_GoodsBean goods : Go_CarActivity.goodsList) {
			if (goods.isChecked) {
				Go_CarActivity.selectedGoods.add(goods);
			}
		}
		Log.i("Go_CarActivity", "临时被删除的集合长度"
				+ Go_CarActivity.selectedGoods.size());
		if (Go_CarActivity.selectedGoods.size() > 0) {
			adapter.activity.titleView.setIsRight1Visible(true);
			adapter.activity.titleView
					.setRightImg1(R.drawable.go_goods_delete);
			adapter.activity.pendingDelete = true;
		} else {
			adapter.activity.titleView.setIsRight1Visible(false);
			adapter.activity.pendingDelete = false;
		}

		adapter.activity.refreshTotals();
	}
}
